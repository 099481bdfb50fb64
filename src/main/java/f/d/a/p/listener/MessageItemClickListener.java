/*
 * Opens a tapped message. Unread messages are marked read on the server, the row shows as read
 * locally at once, and the message is passed to the detail screen as a serializable extra.
 */
package f.d.a.p.listener;

import android.view.View;

import f.d.a.p.presenter.MarkReadConsumer;
import app.network.ApiPaths;
import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.ViewUtil;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.message.ac.MessageCenterActivity;
import com.zentatix.android.message.ac.MessageDetailActivity;
import com.zentatix.android.message.api.data.ZentatixMessage;
import com.zentatix.android.message.presenter.MessageCenterPresenter;

public final class MessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MessageCenterActivity activity;

    public MessageItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps, as judged by ViewUtil.isFastClick, are ignored entirely.
        if (!ViewUtil.isFastClick()) {
            ZentatixMessage message = (ZentatixMessage) adapter.data.get(position);
            // Status 0 counts as unread, and only then is the mark-read call made, with type 0.
            // Its consumer reloads the messages when the server returns true.
            if (message.getStatus() == 0) {
                String id = message.getId();
                MessageCenterPresenter presenter = this.activity.presenter;
                presenter.messageApi.markRead(ApiPaths.HOST, 0, id).subscribe(new MarkReadConsumer(presenter, 0));
            }
            // The status is set to 1 without waiting for the server response, so the row shows as
            // read straight away.
            message.setStatus(1);
            adapter.notifyDataSetChanged();
            RouteBuilder builder = Router2.getInstance().newPostcard(MessageDetailActivity.class);
            builder.extras.putSerializable("column", message);
            builder.navigateIn(this.activity);
        }
    }
}
