/*
 * Describes one selectable "what to improve" option on the feedback screen: an icon resource, a
 * text resource, a checked flag and the FeedbackHowToChange value it stands for. The two static
 * factories build the fixed option lists for a pickup order or a delivery order. Each factory
 * picks between a good and a bad icon from one boolean, and every option starts unchecked, so
 * callers flip isChecked as the user makes choices. The getters and setters read and write the
 * fields as they are.
 */
package com.mirevia.sushimarket.screens.feedback.model;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.FeedbackHowToChange;

import java.util.Arrays;
import java.util.List;

/**
 * Mutable holder; any field, including the checked flag, can be changed after construction through
 * its setter.
 */
public class FeedbackHowToChangeModel {

    private int iconResId;
    private int textResId;
    /**
     * Both factories set this to false; only setChecked changes it afterwards.
     */
    private boolean isChecked;
    private FeedbackHowToChange feedbackHowToChange;

    public FeedbackHowToChangeModel(int iconResId, int textResId, boolean isChecked, FeedbackHowToChange feedbackHowToChange) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.isChecked = isChecked;
        this.feedbackHowToChange = feedbackHowToChange;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The getter and setter carry an Enum suffix that the field lacks; both work on the same
     * feedbackHowToChange field.
     */
    public FeedbackHowToChange getFeedbackHowToChangeEnum() {
        return feedbackHowToChange;
    }

    public void setFeedbackHowToChangeEnum(FeedbackHowToChange feedbackHowToChangeEnum) {
        this.feedbackHowToChange = feedbackHowToChangeEnum;
    }

    /**
     * Returns four options in a fixed order: taste, staff friendliness, cleanliness, service
     * speed. Taste always uses the same icon. For the other three, true picks the good icon and
     * false the bad one; for example, false gives ic_staff_friendliness_bad, ic_cleanliness_bad
     * and ic_service_speed_bad. Arrays.asList returns a fixed-size list, so set works but add or
     * remove throws UnsupportedOperationException.
     */
    public static List<FeedbackHowToChangeModel> getPickupData(boolean isServiceGood) {
        return Arrays.asList(new FeedbackHowToChangeModel(R.drawable.ic_taste_of_food, R.string.feedback_how_to_change_taste_of_food, false, FeedbackHowToChange.TASTE_OF_FOOD),
                new FeedbackHowToChangeModel((isServiceGood) ? R.drawable.ic_staff_friendliness : R.drawable.ic_staff_friendliness_bad, R.string.feedback_how_to_change_staff_friendliness, false, FeedbackHowToChange.STAFF_FRIENDLINESS),
                new FeedbackHowToChangeModel((isServiceGood) ? R.drawable.ic_cleanliness_good : R.drawable.ic_cleanliness_bad, R.string.feedback_how_to_change_cleanlinesss, false, FeedbackHowToChange.CLEANLINESS),
                new FeedbackHowToChangeModel((isServiceGood) ? R.drawable.ic_pickup_speed_good : R.drawable.ic_service_speed_bad, R.string.feedback_how_to_change_service_speed, false, FeedbackHowToChange.SERVICE_SPEED));
    }

    /**
     * Returns three options: taste, courier politeness, delivery speed. In the bad case these use
     * the same drawables the pickup list uses for staff friendliness and service speed. The same
     * fixed-size list rules as getPickupData apply.
     */
    public static List<FeedbackHowToChangeModel> getDeliveryData(boolean isDeliveryGood) {
        return Arrays.asList(new FeedbackHowToChangeModel(R.drawable.ic_taste_of_food, R.string.feedback_how_to_change_taste_of_food, false, FeedbackHowToChange.TASTE_OF_FOOD),
                new FeedbackHowToChangeModel((isDeliveryGood) ? R.drawable.ic_courier_politeness : R.drawable.ic_staff_friendliness_bad, R.string.feedback_how_to_change_courier_politeness, false, FeedbackHowToChange.COURIER_POLITENESS),
                new FeedbackHowToChangeModel((isDeliveryGood) ? R.drawable.ic_delivery_speed_good : R.drawable.ic_service_speed_bad, R.string.feedback_how_to_change_delivery_speed, false, FeedbackHowToChange.DELIVERY_SPEED));
    }
}
