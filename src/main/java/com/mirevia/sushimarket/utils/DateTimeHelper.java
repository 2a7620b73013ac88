/*
 * Converts between Date objects and strings in fixed patterns, creating a new SimpleDateFormat on
 * every call. Most formatters return an empty string and most parsers return null after printing
 * the stack trace. Exceptions are getTimeStartDate, which falls back to the current time, and
 * getDateAsFormat, which returns null. Server timestamps are parsed in UTC, while formatters other
 * than getDateAsFormat use the device zone, so a parsed server time is shown shifted into local
 * time. Several methods read localized strings through Application.getComponent(), which must
 * already be set up.
 */
package com.mirevia.sushimarket.utils;

import android.text.TextUtils;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;

import j$.util.DesugarTimeZone;
import j$.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {

    /**
     * Server timestamp pattern. getDate reads it and writes it in both directions, and getUtcDate
     * parses it too.
     */
    public static final String FORMAT_SERVER = "yyyy-MM-dd HH:mm:ss";
    /**
     * Z writes the numeric zone offset, so the output ends like T14:30:00+0300.
     */
    private static final String FORMAT_LOCAL_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    private static final String FORMAT_HH = "HH";
    private static final String FORMAT_MM = "mm";
    private static final String FORMAT_HH_MM = "HH:mm";
    private static final String FORMAT_START_DATE = "EEE d MMM yy";
    /**
     * The literal plus sign is a placeholder that getOrderHistoryTime replaces, and the newline
     * puts the weekday on its own line.
     */
    private static final String FORMAT_ORDER_HISTORY = "EEEE,\ndd.MM.yyyy + HH:mm";
    private static final String FORMAT_REPEAT_ORDER = "dd MMM yyyy, HH:mm";
    private static final String FORMAT_DD_MMM = "dd MMM";
    private static final String FORMAT_DD_MMMM = "dd MMMM";
    private static final String FORMAT_DD_MMMM_YYYY = "dd MMMM yyyy";
    private static final String FORMAT_DD_MMMM_YYYY_HH_MM = "dd MMMM yyyy, HH:mm";
    private static final String FORMAT_DD_MM_YYYY = "dd.MM.yyyy";
    private static final String FORMAT_HH_MM_DD_MM_YYYY = "HH:mm dd.MM.yyyy";
    private static final String FORMAT_D_MMM_EEE = "d MMM EEE";
    private static final String FORMAT_EEE_DD_MMM_YYYY = "EEE dd MMM yyyy";
    /**
     * The quoted T is a literal, so the date and time run together without separators, as in
     * 20240101T143000 style.
     */
    private static final String FORMAT_YYYYMMDDThhmmss = "yyyyMMdd'T'HHmmss";

    /**
     * Like the other Date formatters below, a null date or locale skips formatting and yields an
     * empty string.
     */
    public static String getDate_D_MMM_EEE(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_D_MMM_EEE, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getDate_EEE_DD_MMM_YYYY(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_EEE_DD_MMM_YYYY, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getDate_DD_MM_YYYY(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MM_YYYY, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getTime_DD_MMMM(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MMMM, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getTime_DD_MMM(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MMM, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getDate_DD_MM_YYYY_in_HH_MM(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                // The pattern comes from the pickup_time_format resource, so the output follows
                // the app's localized resources. A missing context or a bad pattern is caught and
                // gives an empty string.
                String formatString = Application.getComponent().provideContext().getString(R.string.pickup_time_format);
                SimpleDateFormat format = new SimpleDateFormat(formatString, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * A null locale falls back to the default instead of returning null. Parsing stops after the
     * date part, so a full server timestamp yields midnight of its day in the device zone.
     */
    public static Date getTime_YYYY_MM_DD(String time, Locale locale) {
        if (!TextUtils.isEmpty(time)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_YYYY_MM_DD, locale == null ? Locale.getDefault() : locale);
                return format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Never returns null: empty input, a null locale or an unparseable string all give the current
     * moment.
     */
    public static Date getTimeStartDate(String time, Locale locale) {
        if (!TextUtils.isEmpty(time) && locale != null) {
            // Matching is a lowercase substring test against the localized words, and today is
            // checked first, so text containing both words counts as today.
            if (time.toLowerCase().contains(Application.getComponent().provideContext().getString(R.string.today).toLowerCase()))
                return new Date();
            else if (time.toLowerCase().contains(Application.getComponent().provideContext().getString(R.string.tomorrow).toLowerCase()))
                return new Date(new Date().getTime() + 24 * 3600 * 1000);
            else {
                // Adds 24 * 3600 * 1000 = 86,400,000 ms; this stays within int range, so no
                // overflow occurs.
                try {
                    SimpleDateFormat format = new SimpleDateFormat(FORMAT_EEE_DD_MMM_YYYY, locale);
                    return format.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Date();
    }

    /**
     * With a separator of " at ", the second line becomes the dd.MM.yyyy date followed by " at "
     * and the HH:mm time.
     */
    public static String getOrderHistoryTime(Date date, Locale locale, String separator) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_ORDER_HISTORY, locale);
                return format.format(date).replace("+", separator);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getRepeatOrderTime(Date date, Locale currentLocale) {
        if (date != null && currentLocale != null)
            try {
                // The pattern holds no percent sign, so String.format returns it unchanged.
                String repeatOrdersPattern = String.format(FORMAT_REPEAT_ORDER);
                SimpleDateFormat format = new SimpleDateFormat(repeatOrdersPattern, currentLocale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * Unlike the other Date formatters, a null locale falls back to the default here.
     */
    public static String getTime_YYYY_MM_DD(Date date, Locale locale) {
        if (date != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_YYYY_MM_DD, locale == null ? Locale.getDefault() : locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Unlike the string parser above, a null locale gives null instead of falling back to the
     * default.
     */
    public static Date getTime_DD_MM_YYYY(String time, Locale locale) {
        if (!TextUtils.isEmpty(time) && locale != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MM_YYYY, locale);
                return format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the input with FORMAT_SERVER in UTC through getDate. Text that cannot be parsed gives
     * an empty string, while empty input or a null locale gives null.
     */
    public static String getTime_DD_MM_YYYY_from_W3C(String w3ctime, Locale locale) {
        if (!TextUtils.isEmpty(w3ctime) && locale != null) {
            Date date = getDate(w3ctime, locale);
            return getDate_DD_MM_YYYY(date, locale);
        }
        return null;
    }

    /**
     * Parses in the device zone, so it round-trips with the formatter below on the same device.
     */
    public static Date getTime_YYYYMMDDThhmmss(String time, Locale locale) {
        if (!TextUtils.isEmpty(time) && locale != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_YYYYMMDDThhmmss, locale);
                return format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getTime_YYYYMMDDThhmmss(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_YYYYMMDDThhmmss, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * Parses as UTC and formats in the device zone, so the shown day can move. On a UTC+3 device,
     * a server time of 22:30:00 shows the following day.
     */
    public static String getTime_DD_MMMM_YYYY(String date, Locale locale) {
        if (!TextUtils.isEmpty(date) && locale != null) {
            try {
                Date pDate = getDate(date, locale);
                if (pDate != null) {
                    SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MMMM_YYYY, locale);
                    return format.format(pDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getTime_DD_MMMM_YYYY(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MMMM_YYYY, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    public static String getTime_DD_MMMM_YYYY_HH_MM(Date date, Locale locale) {
        if (date != null && locale != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MMMM_YYYY_HH_MM, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * Takes no locale and always uses the device default.
     */
    public static String getTime_HH_MM_DD_MM_YYYY(Date date) {
        if (date != null)
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_HH_MM_DD_MM_YYYY, Locale.getDefault());
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * On a UTC+3 device, a server time of 09:15:00 shows as 12:15.
     */
    public static String getTime_HH_MM(String date, Locale locale) {
        if (!TextUtils.isEmpty(date) && locale != null) {
            try {
                Date pDate = getDate(date, locale);
                if (pDate != null) {
                    SimpleDateFormat format = new SimpleDateFormat(FORMAT_HH_MM, locale);
                    return format.format(pDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getTime_HH_MM_DD_MM_YYYY(String date, Locale locale) {
        if (!TextUtils.isEmpty(date) && locale != null) {
            try {
                Date pDate = getDate(date, locale);
                if (pDate != null) {
                    SimpleDateFormat format = new SimpleDateFormat(FORMAT_HH_MM_DD_MM_YYYY, locale);
                    return format.format(pDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getTime_HH_MM(Date date, Locale locale) {
        if (date != null && locale != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_HH_MM, locale);
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Formats in the device zone, while getDate(String) parses as UTC, so feeding this output back
     * through it shifts the time by the zone offset.
     */
    public static String getDate(Date date, Locale locale) {
        if (date != null) {
            try {
                // The default locale is used only when the locale argument is null.
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_SERVER, Objects.requireNonNullElseGet(locale, Locale::getDefault));
                return format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Produces UTC midnight, whereas getTime_DD_MM_YYYY reads the same pattern at local midnight.
     */
    public static Date getProductValidDate(String date, Locale locale) {
        if (!TextUtils.isEmpty(date) && locale != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_DD_MM_YYYY, locale);
                format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null locale falls back to the default here, while getUtcDate returns null in that case.
     */
    public static Date getDate(String date, Locale locale) {
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_SERVER, Objects.requireNonNullElseGet(locale, Locale::getDefault));
                format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds the localized weekday name, a comma, the plain day number and the localized month
     * name. The locale is resolved separately for each name.
     */
    public static String getCalendarTitle(Calendar cal) {
        if (cal != null) {
            return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, LocaleHelper.getCurrentLocale(Application.getComponent().provideContext().getResources())) + ", "
                    + cal.get(Calendar.DATE) + " "
                    + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, LocaleHelper.getCurrentLocale(Application.getComponent().provideContext().getResources()));
        }
        return "";
    }

    /**
     * Compares the calendar fields in the default zone. A null argument throws because setTime
     * needs a Date.
     */
    public static boolean isSameDay(Date date1, Date date2) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        final boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return sameDay;
    }

    /**
     * Each calendar is read in its own zone, so two calendars for the same instant in different
     * zones can compare as different days.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {

        final boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return sameDay;
    }

    /**
     * Uses Locale.US so the digits and the offset are always ASCII, regardless of the device
     * language.
     */
    public static String getLocalTime() {
        String datePattern = FORMAT_LOCAL_TIMESTAMP;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, Locale.US);
        return simpleDateFormat.format(new Date());
    }

    public static Date getUtcDate(String time, Locale locale) {
        if (!TextUtils.isEmpty(time) && locale != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT_SERVER, locale);
                format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                return format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only ParseException is caught, so an invalid pattern string throws out of this method.
     */
    public static Date getDateFromFormat(String time, String format, Locale locale) {
        if (!TextUtils.isEmpty(time) && locale != null) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format, locale);
                f.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                return f.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Formats in UTC, unlike the other formatters, and catches every exception, so an invalid
     * pattern returns null.
     */
    public static String getDateAsFormat(Date date, String format, Locale l) {
        if (date != null && l != null) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format, l);
                f.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                return f.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
