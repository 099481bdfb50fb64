/*
 * Saves whether the trigger-type dialog checkbox was ticked, under key trigger_type_dialog in the
 * default key-value store. Nothing is written when the store reports it is unavailable.
 */
package app.swap.order.ui;

import java.util.function.Consumer;

import app.util2.KeyValueStore;

/**
 * 回写触发类型弹窗偏好设置
 */
public final class TriggerDialogPreferenceConsumer implements Consumer<Boolean> {
    public static final TriggerDialogPreferenceConsumer INSTANCE = new TriggerDialogPreferenceConsumer();

    @Override
    public final void accept(Boolean isChecked) {
        // Unboxing here throws NullPointerException for a null Boolean.
        boolean checked = isChecked;
        KeyValueStore store = KeyValueStore.createDefault();
        if (store.isAvailable()) {
            store.mmkv.putBoolean("trigger_type_dialog", checked);
        }
    }
}
