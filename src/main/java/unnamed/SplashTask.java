package unnamed;

import com.ralviria.foldergallery.activity.SplashActivity;

/**
 * A delayed step of the splash screen; kind 2 opens home.
 */
public class SplashTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            activity.goToHome();
        }
    }
}
