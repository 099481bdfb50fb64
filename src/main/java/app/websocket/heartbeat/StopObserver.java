/*
 * Delayed shutdown for pause: when the 60-second timer fires, it disconnects the manager. The
 * subscription is kept in timeoutDisposable so that resume, or a later pause, can cancel it first.
 * With no manager, it cancels its own subscription.
 */
package app.websocket.heartbeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.websocket.manager.WebSocketManager;

public class StopObserver implements Observer {
    public final TimerController controller;

    public StopObserver(TimerController timerController) {
        controller = timerController;
    }

    @Override
    public void onSubscribe(Disposable d) {
        controller.timeoutDisposable = d;
    }

    @Override
    public void onNext(Object o) {
        WebSocketManager manager = controller.manager;
        if (manager != null) {
            manager.disconnect();
        } else {
            controller.cancelTimeout();
        }
    }

    @Override
    public void onError(Throwable e) {
        controller.cancelTimeout();
    }

    @Override
    public void onComplete() {}
}
