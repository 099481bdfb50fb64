/*
 * Passes each 24-hour volume value to the holder's updatePosition, the same method that
 * CoinDataObserver calls with positionAmount.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.data.CalreRexVolume24Data;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;

import app.calrerex.detail.ui.CalreRexDetailHolder;

public final class VolumeObserver implements Observer {

  public final CalreRexFragment fragment;

  public VolumeObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexFragment calreRexFragment = this.fragment;
    CalreRexVolume24Data volume = (CalreRexVolume24Data) value;
    CalreRexDetailHolder holder = calreRexFragment.viewHolder;
    // No null checks are made, so the volume object and viewHolder must both exist when a value
    // arrives.
    holder.updatePosition(volume.getVolume_24());
  }
}
