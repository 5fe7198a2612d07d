package com.talbero.imsapp4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.talbero.imsapp4.lbsperipherals.scanner.netum.LBSNetumScannerService;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays Android's part for the app's scanner service under Robolectric, which by itself neither
 * runs a started service nor binds one: the service is created up front, the app's bindService
 * gets its real binder, and {@link #startRequestedServices()} delivers the app's
 * startForegroundService calls to it.
 */
public class AndroidHost {
    private final Application app;
    private final ComponentName scannerComponent;
    private final ServiceController<LBSNetumScannerService> scannerService;
    private int handled;
    private int startId;

    public static AndroidHost serveScannerService(Application app) {
        return new AndroidHost(app);
    }

    private AndroidHost(Application app) {
        this.app = app;
        Intent intent = new Intent(app, LBSNetumScannerService.class);
        scannerComponent = intent.getComponent();
        scannerService = Robolectric.buildService(LBSNetumScannerService.class, intent).create();
        ShadowApplication shadow = shadowOf(app);
        shadow.setComponentNameAndServiceForBindService(scannerComponent, scannerService.get().onBind(intent));
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    /** Runs onStartCommand for each start of the scanner service the app asked for since the last call. */
    public void startRequestedServices() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        for (; handled < started.size(); handled++) {
            Intent intent = started.get(handled);
            if (scannerComponent.equals(intent.getComponent())) {
                scannerService.withIntent(intent).startCommand(0, ++startId);
            }
        }
    }
}
