// Stand-in for the BRV list library's item spacing decoration: adds no spacing.
package decoration;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
}
