package app.compass.callback;

import app.ui.binding.CardGridBinding;

import com.fenvaro.compass2.ui.activity.LevelActivity;

/**
 * Layout work that depends on measured sizes, so it must run after layout; before that, widths
 * read as 0.
 */
public final class LayoutRunnable implements Runnable {
    public final LevelActivity activity;
    public final int kind;

    public LayoutRunnable(LevelActivity levelActivity, int type) {
        kind = type;
        activity = levelActivity;
    }

    @Override
    public final void run() {
        LevelActivity levelActivity = activity;
        int currentKind = kind;
        switch (currentKind) {
            case 0:
                // Kind 0 makes the square as tall as the reference is wide. requestLayout is
                // needed because the height is edited in place.
                int defaultState = LevelActivity.DEFAULT_STATE;
                ((CardGridBinding) levelActivity.getBinding()).levelLineStartLayout.getLayoutParams().height = ((CardGridBinding) levelActivity.getBinding()).levelLineTopLayout.getWidth();
                ((CardGridBinding) levelActivity.getBinding()).levelLineStartLayout.requestLayout();
                break;
            default:
                // Other kinds round the card into a circle: radius is half the width, so a width
                // of 300 gives 150.
                int defaultState2 = LevelActivity.DEFAULT_STATE;
                ((CardGridBinding) levelActivity.getBinding()).levelPanLayout.setRadius((float) ((CardGridBinding) levelActivity.getBinding()).levelPanLayout.getWidth() / 2.0f);
                ((CardGridBinding) levelActivity.getBinding()).levelPanLayout.getWidth();
                ((CardGridBinding) levelActivity.getBinding()).levelPanLayout.getHeight();
                break;
        }
    }
}
