// Stand-in for the maker's ad library's promotion screen; nothing here opens it (the app names it
// only to keep app-open ads off it).
package screen

import android.app.Activity

class PromotionActivity : Activity()
