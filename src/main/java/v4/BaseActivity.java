package v4;

import androidx.viewbinding.ViewBinding;

/** The app's screen template under the name the compass, level, sensor and prayer screens use. */
public abstract class BaseActivity<VB extends ViewBinding> extends app.ui.base.BaseActivity<VB> {
}
