package base;

import androidx.viewbinding.ViewBinding;

/** The app's screen template under the name the home, settings and map screens use. */
public abstract class BaseActivity<VB extends ViewBinding> extends app.ui.base.BaseActivity<VB> {
}
