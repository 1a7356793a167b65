package callback;

import com.fenvaro.compass2.ui.activity.MapActivity;

/**
 * The app's posted runnables, chosen by kind: kinds 23 and 16 run after the terms screen's scroll
 * view and container are laid out, and need nothing more there; kind 17 registers the map
 * screen's sensor listeners after a resume.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((MapActivity) target).registerSensorListeners();
        }
    }
}
