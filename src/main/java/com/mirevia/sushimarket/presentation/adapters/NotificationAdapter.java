/*
 * Fills each card's title, body, action button, image and date from its message payload, and
 * addItems notifies only the inserted range. Each bind resets the body to full length and the
 * image to visible before setting one listener on both the card and its body. In the collapsed
 * state the body shows three ellipsized lines, and the image is hidden when the payload has one.
 * The action button passes its payload to the listener given to the constructor.
 */
package com.mirevia.sushimarket.presentation.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.NotificationMessageType;
import com.mirevia.sushimarket.core.schemas.NotificationMessage;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.databinding.RecyclerItemNotificationBinding;
import com.mirevia.sushimarket.utils.DateTimeFormatter;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Notification cards. Pages are only ever appended. A tap on a card collapses or expands its body.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Loads card images, and cancels a pending load when a card with no payload reuses the view.
     */
    @Inject Picasso mPicasso;

    private final ArrayList<NotificationMessage> items = new ArrayList<>();

    private final ButtonClickedListener listener;

    public interface ButtonClickedListener {
        void onButtonClicked(NotificationPayload payload);
    }

    public NotificationAdapter(ButtonClickedListener listener) {
        App.getComponent().inject(this);
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(RecyclerItemNotificationBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        final NotificationMessage item = items.get(position);
        final NotificationPayload payload = item.getPayload();
        final RecyclerItemNotificationBinding binding = holder.binding;

        if (payload != null) {
            // The notification's own title and text win over the plain ones.
            String title = !TextUtils.isEmpty(payload.getNotificationTitle()) ? payload.getNotificationTitle()
                    : !TextUtils.isEmpty(payload.getTitle()) ? payload.getTitle() : "";
            // Same fallback as the title: the notification text, then the body, then an empty
            // string, so a reused card never keeps the previous card's text.
            String body = !TextUtils.isEmpty(payload.getNotificationText()) ? payload.getNotificationText()
                    : !TextUtils.isEmpty(payload.getBody()) ? payload.getBody() : "";
            binding.titleWait.setText(title);
            binding.body.setText(body);

            binding.toOrderButton.setOnClickListener(view -> listener.onButtonClicked(payload));
            // An ORDER notification with an order id gets the fixed label; any other payload uses
            // its own button text, and the button is hidden when there is none, so an ORDER with
            // an empty order id falls through to that text.
            if (payload.getType() == NotificationMessageType.ORDER && !TextUtils.isEmpty(payload.getOrderId())) {
                binding.toOrderButton.setVisibility(View.VISIBLE);
                binding.toOrderButton.setText(R.string.button_to_order);
            } else if (!TextUtils.isEmpty(payload.getNotificationButtonText())) {
                binding.toOrderButton.setVisibility(View.VISIBLE);
                binding.toOrderButton.setText(payload.getNotificationButtonText());
            } else {
                binding.toOrderButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(payload.getNotificationImageUrl())) {
                // The URL goes through UrlHelper.getFullUrl first; the stub shows while loading
                // and if the load fails, and noFade makes the image appear without Picasso's
                // fade-in.
                mPicasso.load(UrlHelper.getFullUrl(payload.getNotificationImageUrl()))
                        .placeholder(R.drawable.ic_stub)
                        .error(R.drawable.ic_stub)
                        .noFade()
                        .into(binding.giftImage);
            } else {
                binding.giftImage.setImageResource(R.drawable.ic_stub);
            }
        } else {
            binding.titleWait.setText("");
            binding.body.setText("");
            // Without a payload everything is cleared, including any pending image load, so a
            // recycled view shows nothing from its last card.
            binding.toOrderButton.setOnClickListener(null);
            binding.toOrderButton.setVisibility(View.GONE);
            mPicasso.cancelRequest(binding.giftImage);
            binding.giftImage.setImageResource(R.drawable.ic_stub);
        }

        binding.body.setEllipsize(null);
        binding.body.setMaxLines(Integer.MAX_VALUE);
        binding.giftImage.setVisibility(View.VISIBLE);

        final boolean hasImage = payload != null && !TextUtils.isEmpty(payload.getNotificationImageUrl());
        View.OnClickListener clickListener = v -> {
            // A null ellipsize is the expanded state, so the first tap after a bind collapses the
            // card and the next one expands it again.
            boolean collapse = binding.body.getEllipsize() == null;
            binding.body.setEllipsize(collapse ? TextUtils.TruncateAt.END : null);
            binding.body.setMaxLines(collapse ? 3 : Integer.MAX_VALUE);
            if (hasImage) binding.giftImage.setVisibility(collapse ? View.GONE : View.VISIBLE);
        };
        holder.itemView.setOnClickListener(clickListener);
        // Set on the body as well, so taps on the text toggle the card too.
        binding.body.setOnClickListener(clickListener);

        binding.date.setText(DateTimeFormatter.formatFromServer(
                item.getCreated(), DateTimeFormatter.Formats.TIME_HH_MM_DD_MM_YYYY, Locale.ROOT));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends after the current items and notifies only that range: with 5 items and a page of 3,
     * positions 5 to 7 are inserted. A null array throws in Arrays.asList.
     */
    public void addItems(NotificationMessage[] result) {
        int pos = items.size();
        items.addAll(Arrays.asList(result));
        notifyItemRangeInserted(pos, result.length);
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final RecyclerItemNotificationBinding binding;

        NotificationViewHolder(RecyclerItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
