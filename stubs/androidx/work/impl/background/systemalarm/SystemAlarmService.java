/*
 * Declaration for unreachable code (DispatchRunnable case 2): WorkManager's alarm service, which
 * this build does not include, with the one member the code calls.
 */
package androidx.work.impl.background.systemalarm;

public class SystemAlarmService {
    public void onAllCommandsCompleted() {}
}
