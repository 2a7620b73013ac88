/*
 * Holds one selectable feedback option: an icon resource, a text resource, a checked flag and its
 * enum category. Two static factories build the option lists for pickup and delivery orders. The
 * isGoodScore flag picks a good or bad icon variant for every option except taste of food.
 */
package com.mirevia.sushimarket.presentation.models;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.FeedbackHowToChange;

import java.util.Arrays;
import java.util.List;

public class FeedbackHowToChangeModel {

	/**
	 * Drawable resource id, picked by the factories according to the score.
	 */
	private int iconResId;
	private int textResId;
	/**
	 * Every option starts unchecked; callers toggle this flag through setChecked as the user
	 * selects options.
	 */
	private boolean isChecked;
	/**
	 * Category sent with the feedback; its accessors add an Enum suffix to their names that the
	 * field does not have.
	 */
	private FeedbackHowToChange feedbackHowToChange;

	public FeedbackHowToChangeModel(final int iconResId, final int textResId,
			final boolean isChecked,
			final FeedbackHowToChange feedbackHowToChange) {
		this.iconResId = iconResId;
		this.textResId = textResId;
		this.isChecked = isChecked;
		this.feedbackHowToChange = feedbackHowToChange;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(final int pIconResId) {
		this.iconResId = pIconResId;
	}

	public int getTextResId() {
		return textResId;
	}

	public void setTextResId(final int pTextResId) {
		this.textResId = pTextResId;
	}

	/**
	 * Get is view currently selected/pressed.
	 *
	 * @return Returns is button currently selected/pressed.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Set is view currently selected/pressed.
	 *
	 * @param pChecked Changed current state of view selected/pressed.
	 */
	public void setChecked(final boolean pChecked) {
		this.isChecked = pChecked;
	}

	public FeedbackHowToChange getFeedbackHowToChangeEnum() {
		return feedbackHowToChange;
	}

	public void setFeedbackHowToChangeEnum(final FeedbackHowToChange pFeedbackHowToChangeEnum) {
		this.feedbackHowToChange = pFeedbackHowToChangeEnum;
	}

	/**
	 * Returns four new options in fixed order: taste, staff friendliness, cleanliness, service
	 * speed. For example, false gives the icons ic_taste_of_food, ic_staff_friendliness_bad,
	 * ic_cleanliness_bad and ic_service_speed_bad.
	 */
	public static List<FeedbackHowToChangeModel> getPickupData(final boolean isGoodScore) {
		// Arrays.asList returns a fixed-size list, so add or remove throws, but each element can
		// still be changed through its setters.
		return Arrays.asList(
				new FeedbackHowToChangeModel(
						R.drawable.ic_taste_of_food,
						R.string.feedback_how_to_change_taste_of_food, false,
						FeedbackHowToChange.TASTE_OF_FOOD),
				new FeedbackHowToChangeModel(
						isGoodScore ? R.drawable.ic_staff_friendliness
								: R.drawable.ic_staff_friendliness_bad,
						R.string.feedback_how_to_change_staff_friendliness, false,
						FeedbackHowToChange.STAFF_FRIENDLINESS),
				new FeedbackHowToChangeModel(
						isGoodScore ? R.drawable.ic_cleanliness_good
								: R.drawable.ic_cleanliness_bad,
						R.string.feedback_how_to_change_cleanlinesss, false,
						FeedbackHowToChange.CLEANLINESS),
				new FeedbackHowToChangeModel(
						isGoodScore ? R.drawable.ic_pickup_speed_good
								: R.drawable.ic_service_speed_bad,
						R.string.feedback_how_to_change_service_speed, false,
						FeedbackHowToChange.SERVICE_SPEED));
	}

	/**
	 * Returns three options, not four. With a bad score, courier politeness uses the
	 * staff-friendliness bad icon and delivery speed uses the service-speed bad icon, which it
	 * shares with the pickup list.
	 */
	public static List<FeedbackHowToChangeModel> getDeliveryData(final boolean isGoodScore) {
		return Arrays.asList(
				new FeedbackHowToChangeModel(
						R.drawable.ic_taste_of_food,
						R.string.feedback_how_to_change_taste_of_food, false,
						FeedbackHowToChange.TASTE_OF_FOOD),
				new FeedbackHowToChangeModel(
						isGoodScore ? R.drawable.ic_courier_politeness
								: R.drawable.ic_staff_friendliness_bad,
						R.string.feedback_how_to_change_courier_politeness, false,
						FeedbackHowToChange.COURIER_POLITENESS),
				new FeedbackHowToChangeModel(
						isGoodScore ? R.drawable.ic_delivery_speed_good
								: R.drawable.ic_service_speed_bad,
						R.string.feedback_how_to_change_delivery_speed, false,
						FeedbackHowToChange.DELIVERY_SPEED));
	}
}
