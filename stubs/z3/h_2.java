// Stand-in name: Glide's CenterCrop transformation as the shrunk build calls it; the real one does
// the work.
package z3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class h_2 extends CenterCrop {
}
