/*
 * Shows the notification list and marks each row whose id is among the ids held by
 * OfflineDbHelper. The helper is created once with the adapter's context and queried on every
 * bind, and the result sets the binding's selected flag. Each row also gets a click handler and
 * half the screen width as its position value.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.NotificationItemBinding;
import com.lorvilia.mobikul.handler.NotificationClickHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.OfflineDbHelper;
import com.lorvilia.mobikul.model.notification.NotificationList;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {

    private final Context context;
    private final List<NotificationList> notifications;
    /**
     * Created in the constructor and reused for every bind.
     */
    private OfflineDbHelper idStore;

    public NotificationListAdapter(Context context, List<NotificationList> notifications) {
        this.context = context;
        this.notifications = notifications;
        idStore = new OfflineDbHelper(this.context);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationList notification = notifications.get(position);
        holder.binding.setNotification(notification);
        holder.binding.setClickHandler(new NotificationClickHandler(context));
        // Fetched again for each bound row, so changes to the stored ids show at the next bind.
        // contains on this raw List compares the notification id with equals.
        List idStops = idStore.getNotificationIds();
        // Logs the same membership test that the branch below uses.
        Log.d("DEBUG", "onBindViewHolder: " + idStops.contains(notification.getId()));
        // Selected is set in both branches because a recycled holder would otherwise keep the
        // previous row's value.
        if (idStops.contains(notification.getId())) {
            holder.binding.setSelected(true);
        } else {
            holder.binding.setSelected(false);
        }

        // Half of AlertHelper.getScreenWidth(): for a width of 1080 this is 540, and integer
        // division drops the half pixel of an odd width.
        holder.binding.setPosition(AlertHelper.getScreenWidth() / 2);
        holder.binding.executePendingBindings();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new NotificationViewHolder(inflater.inflate(R.layout.item_notification_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        private NotificationItemBinding binding;

        private NotificationViewHolder(View itemView) {
            super(itemView);
            binding = (NotificationItemBinding) DataBindingUtil.bind(itemView);
        }

    }

}
