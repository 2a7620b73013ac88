/*
 * Shows a growing list of notification messages in a RecyclerView, one card per message with
 * title, body, date, an optional action button and an image. Rows are added only through addItems,
 * which reports just the inserted range to the RecyclerView. Each bind takes text from the
 * payload's notification-specific fields first and falls back to its plain title and body. Button
 * taps go to the listener given at construction. Tapping a row switches the body between full text
 * and three ellipsized lines, and hides a loaded image while collapsed.
 */
package com.mirevia.sushimarket.screens.notifications;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.NotificationMessageType;
import com.mirevia.sushimarket.core.schemas.NotificationMessage;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.utils.DateTimeHelper;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Set by the component injection in the constructor. Loads row images and cancels pending
     * loads on rows whose payload is null.
     */
    @Inject Picasso mPicasso;

    /**
     * Only addItems grows this list, and nothing here clears or reorders it, so positions stay
     * stable as pages arrive.
     */
    private ArrayList<NotificationMessage> items = new ArrayList<>();

    private ButtonClickedListener listener;

    /**
     * Receives the row's payload. The click listener is attached only when the payload is
     * non-null, so it is never called with null.
     */
    interface ButtonClickedListener {
        void onButtonClicked(NotificationPayload payload);
    }

    NotificationAdapter(ButtonClickedListener listener) {
        // Must run before any bind, because onBindViewHolder dereferences mPicasso.
        AppController.getComponent().inject(this);
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycler_item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Reads the message at the holder's absolute adapter position, not at the position
        // argument.
        final NotificationMessage item = items.get(holder.getAbsoluteAdapterPosition());

        final NotificationPayload payload = item.getPayload();

        if (payload != null) {

            // The notification title wins when it is non-empty, then the plain title, else an
            // empty string. For example, an empty notificationTitle with title "Sale" yields
            // "Sale".
            String title = "";
            if (payload.getNotificationTitle() != null && !payload.getNotificationTitle().isEmpty()) {
                title = payload.getNotificationTitle();
            } else if (payload.getTitle() != null && !payload.getTitle().isEmpty())
                title = payload.getTitle();

            String body = "";
            if (payload.getNotificationText() != null && !payload.getNotificationText().isEmpty()) {
                body = payload.getNotificationText();
            } else if (payload.getBody() != null && !payload.getBody().isEmpty())
                body = payload.getBody();

            holder.title.setText(title);
            holder.body.setText(body);

            // Set on every bind, so a recycled holder never keeps a previous row's listener.
            holder.toOrderButton.setOnClickListener(view -> listener.onButtonClicked(payload));

            // An ORDER payload with a non-empty order id shows the localized button_to_order label
            // and ignores any custom button text. Otherwise non-empty custom text is shown, and
            // with neither the button is hidden.
            if (payload.getType() == NotificationMessageType.ORDER && payload.getOrderId() != null && !payload.getOrderId().isEmpty()) {
                holder.toOrderButton.setVisibility(View.VISIBLE);
                holder.toOrderButton.setText(holder.itemView.getContext().getString(R.string.button_to_order));
            } else if (payload.getNotificationButtonText() != null && !payload.getNotificationButtonText().isEmpty()) {
                holder.toOrderButton.setVisibility(View.VISIBLE);
                holder.toOrderButton.setText(payload.getNotificationButtonText());
            } else {
                holder.toOrderButton.setVisibility(View.GONE);
            }

            // With a URL, the image loads from its full form with the stub as placeholder and
            // error image. Without one, the stub is set directly.
            if (payload.getNotificationImageUrl() != null && !payload.getNotificationImageUrl().isEmpty())
                mPicasso.load(UrlHelper.getFullUrl(payload.getNotificationImageUrl()))
                        .placeholder(R.drawable.ic_stub)
                        .error(R.drawable.ic_stub)
                        .noFade()
                        .into(holder.giftImage);
            else
                holder.giftImage.setImageResource(R.drawable.ic_stub);
        } else {
            // Resets every field and cancels any pending image request, so a recycled holder
            // cannot later receive an earlier row's image.
            holder.title.setText("");
            holder.body.setText("");
            holder.toOrderButton.setVisibility(View.GONE);
            mPicasso.cancelRequest(holder.giftImage);
            holder.giftImage.setImageResource(R.drawable.ic_stub);
        }

        // Every bind starts expanded with the image visible, because a recycled holder may still
        // be collapsed from an earlier toggle.
        holder.body.setEllipsize(null);
        holder.body.setMaxLines(Integer.MAX_VALUE);
        holder.giftImage.setVisibility(View.VISIBLE);

        // The body's ellipsize value is the toggle state: null means expanded. The image is hidden
        // or shown only when the payload has an image URL, so rows showing the stub keep it.
        View.OnClickListener clickListener = v -> {
            if (holder.body.getEllipsize() == null) {
                holder.body.setEllipsize(TextUtils.TruncateAt.END);
                holder.body.setMaxLines(3);

                if (payload != null && payload.getNotificationImageUrl() != null && !payload.getNotificationImageUrl().isEmpty())
                    holder.giftImage.setVisibility(View.GONE);

            } else {
                holder.body.setEllipsize(null);
                holder.body.setMaxLines(Integer.MAX_VALUE);

                if (payload != null && payload.getNotificationImageUrl() != null && !payload.getNotificationImageUrl().isEmpty())
                    holder.giftImage.setVisibility(View.VISIBLE);
            }
        };

        // Attached to both the row and the body, so a tap on either one toggles.
        holder.itemView.setOnClickListener(clickListener);
        holder.body.setOnClickListener(clickListener);

        // Locale.ROOT makes the formatted date independent of the device locale.
        String dateString = DateTimeHelper.getTime_HH_MM_DD_MM_YYYY(item.getCreated(), Locale.ROOT);
        holder.date.setText(dateString);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends after the current end and notifies only that range. For example, with 20 rows and 20
     * new ones, it notifies an insertion of 20 starting at position 20. An empty array notifies a
     * range of zero.
     */
    public void addItems(NotificationMessage[] result) {
        int pos = items.size();
        Timber.i("Adding %d values to %d exists", result.length, pos);
        this.items.addAll(Arrays.asList(result));
        notifyItemRangeInserted(pos, result.length);
    }

    /**
     * Finds the row's views once per inflated layout. The title comes from the view with id
     * title_wait.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView date;
        final TextView body;
        final ImageView giftImage;
        private final Button toOrderButton;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            body = itemView.findViewById(R.id.body);
            title = itemView.findViewById(R.id.title_wait);
            date = itemView.findViewById(R.id.date);
            toOrderButton = itemView.findViewById(R.id.toOrderButton);
            giftImage = itemView.findViewById(R.id.giftImage);
        }
    }
}
