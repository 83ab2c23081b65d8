package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.event.models.TicketingInfo;
import com.belrelia.sdk.core.models.AXSEventTicketingStatus;
import com.belrelia.sdk.core.models.BaseModel;
import com.belrelia.sdk.core.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

/**
 * GsonEvent class contains the parsed data of an event
 */
public class GsonEvent extends BaseModel {

    private String description;
    private String doorDateTime;
    private String doorDateTimeUTC;
    private String eventDateTime;
    private String eventDateTimeUTC;
    private String eventEndDateTimeUTC;
    @SerializedName(value = "isEventStub") private boolean isStub;
    private String eventId;
    @SerializedName(value = "relatedMedia") private RelatedMedia image;
    @SerializedName(value = "dateOnly") private boolean isDateOnly;
    private Listing offerListing;  // Ignored
    @SerializedName(value = "ticketBack") private TicketBack ticketBack;
    @SerializedName(value = "ticketing") private TicketingInfo ticketing;
    private Title title;
    private GsonVenue venue;
    private Boolean livestreamEnabled;
    private String livestreamUrl;

    /**
     * Gets whether the passed date has passed or not
     *
     * @param date the date to check
     * @return whether the passed date lies in the past
     */
    public static boolean isEventEnded(Date date) {
        // The comparison is strict, so a date equal to the current millisecond does not count as
        // ended. date must not be null.
        return System.currentTimeMillis() > date.getTime();
    }

    /**
     * Gets the description of the event
     *
     * @return the description of the event
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the scheduled date and time when ticket holders can enter the event
     *
     * @return the scheduled date and time when ticket holders can enter the event
     */
    public Date getDoorDateTime() {
        if (doorDateTime != null) {
            // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
            // The pattern has no zone, so the text is read in the device's default time zone.
            // DateFormat.parse(String) ignores trailing text such as fractions or offsets.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateToFormat = null;
            try {
                dateToFormat = format.parse(doorDateTime);
            } catch (ParseException e) {
                // An unparsable string is only logged, and the method then returns null, the same
                // as when the field is unset.
                e.printStackTrace();
            }
            return dateToFormat;
        } else {
            return null;
        }
    }

    /**
     * Gets the scheduled date and time when ticket holders can enter the event in UTC
     *
     * @return the scheduled date and time when ticket holders can enter the event in UTC
     */
    public String getDoorDateTimeUTC() {
        return doorDateTimeUTC;
    }

    /**
     * Gets the scheduled date and time of the event start
     *
     * @return the scheduled date and time of the event start
     */
    public Date getEventDate() {
        if (eventDateTime != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateToFormat = null;
            try {
                dateToFormat = format.parse(eventDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dateToFormat;
        } else {
            return null;
        }
    }

    /**
     * Gets the scheduled date and time of the event start in UTC
     *
     * @return the scheduled date and time of the event start in UTC
     */
    public Date getEventDateUTC() {
        if (eventDateTimeUTC != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The string is read as UTC, so the resulting instant does not depend on the device's
            // time zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateToFormat = null;
            try {
                dateToFormat = format.parse(eventDateTimeUTC);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dateToFormat;
        } else {
            return null;
        }
    }

    /**
     * Gets the scheduled date and time of the event end
     *
     * @return the scheduled date and time of the event end
     */
    public Date getEventEndDate() {
        if (eventEndDateTimeUTC != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateToFormat = null;
            try {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateToFormat = format.parse(eventEndDateTimeUTC);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dateToFormat;
        } else {
            return null;
        }
    }

    /**
     * Gets the event ID
     *
     * @return the event ID
     */
    public String getEventId() {
        // A missing or empty ID is replaced by the title followed by the raw UTC start text and
        // stored, so later calls return it even if the title changes. For example, title "Show"
        // and start "X" give "ShowX". A null start appends "null", and a missing title throws.
        if (this.eventId == null || this.eventId.length() == 0) {
            this.eventId = getTitle() + eventDateTimeUTC;
        }
        return this.eventId;
    }

    /**
     * Gets the main image URL of the event
     *
     * @return the main image URL of the event
     */
    public String getImageUrl() {
        // Only image17 is read, and the result is null when either level is missing.
        if (image != null && image.image17 != null) {
            return image.image17.imageUrl;
        }
        return null;
    }

    /**
     * Gets whether livestreaming is enabled for the event
     *
     * @return whether livestreaming is enabled for the event
     */
    public Boolean getLivestreamEnabled() {
        return livestreamEnabled;
    }

    /**
     * Gets the livestream link of the event
     *
     * @return the livestream link of the event
     */
    public String getLivestreamUrl() {
        return livestreamUrl;
    }

    /**
     * Gets the presenter of the event
     *
     * @return the presenter of the event
     */
    public String getPresentedBy() {
        // title must be set or this throws. The text setters create it on demand.
        return this.title.presentedByText;
    }

    /**
     * Gets the supporting text of the event
     *
     * @return the supporting text of the event
     */
    public String getSupporting() {
        return this.title.supportingText;
    }

    /**
     * Gets the ticket back text
     *
     * @return the ticket back text
     */
    public String getTicketBack() {
        // ticketBack must be set before calling this, or it throws.
        return ticketBack.ticketBackText;
    }

    /**
     * Gets the status of this event
     *
     * @return the status of this event
     */
    public AXSEventTicketingStatus getTicketingStatus() {
        if (ticketing == null) {
            return AXSEventTicketingStatus.Unknown;
        }
        return ticketing.getEventStatus();
    }

    /**
     * Gets the time zone abbreviation for the passed date
     *
     * @param calendarDate the date to get the time zone abbreviation for
     */
    public String getTimeZoneAbbreviationForDate(Date calendarDate) {
        // getVenue() never returns null, so only the timezone string needs checking.
        String timezone = getVenue().getTimezone();
        if (timezone == null || timezone.isEmpty()) {
            return "";
        }

        // Trimming happens after the first empty check, so a whitespace-only value also returns
        // the empty string.
        timezone = timezone.trim();

        if (timezone.isEmpty()) {
            return "";
        }

        // A value already written as an abbreviation is returned unchanged, with no lookup.
        if (DateUtils.isTimezoneAbbreviation(timezone)) {
            return timezone;
        }

        // TimeZone.getTimeZone falls back to GMT for unknown IDs, so this check also returns empty
        // for those. Zones whose standard offset is zero, such as UTC, return empty as well.
        TimeZone timeZone = TimeZone.getTimeZone(timezone);
        if (timeZone.getRawOffset() == 0) {
            return "";
        }

        // The daylight state is taken at the given instant, so a zone with daylight saving yields
        // its summer or winter name to match the date. Locale.US fixes the language of the name.
        // calendarDate must not be null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendarDate);
        boolean isDaylightTime = timeZone.inDaylightTime(calendar.getTime());
        return timeZone.getDisplayName(isDaylightTime, TimeZone.SHORT, Locale.US);
    }

    /**
     * Gets the title of the event
     *
     * @return the title of the event
     */
    public String getTitle() {
        return this.title.eventTitleText;
    }

    /**
     * Gets the venue of the event
     *
     * @return the venue of the event, or an empty venue if none is set
     */
    public GsonVenue getVenue() {
        // A fresh empty venue is returned on each call and not stored, so changes made to it are
        // lost.
        if (venue == null) {
            return new GsonVenue();
        }
        return venue;
    }

    /**
     * Gets whether this event is date-only
     *
     * @return whether this event is date-only
     */
    public boolean isDateOnly() {
        return isDateOnly;
    }

    /**
     * Gets whether this event is a stub
     *
     * @return whether this event is a stub
     */
    public boolean isStub() {
        return isStub;
    }

    /**
     * Sets whether this event is date-only
     *
     * @param isDateOnly whether this event is date-only
     */
    public void setDateOnly(boolean isDateOnly) {
        this.isDateOnly = isDateOnly;
    }

    /**
     * Sets the description of the event
     *
     * @param description the description of the event
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the scheduled date and time when ticket holders can enter the event
     *
     * @param doorDateTime the scheduled date and time when ticket holders can enter the event
     */
    public void setDoorDateTime(String doorDateTime) {
        this.doorDateTime = doorDateTime;
    }

    /**
     * Sets the scheduled date and time when ticket holders can enter the event in UTC
     *
     * @param doorDateTimeUTC the scheduled date and time when ticket holders can enter the event in UTC
     */
    public void setDoorDateTimeUTC(String doorDateTimeUTC) {
        this.doorDateTimeUTC = doorDateTimeUTC;
    }

    /**
     * Sets the scheduled date and time of the event start
     *
     * @param eventDateTime the scheduled date and time of the event start
     */
    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    /**
     * Sets the scheduled date and time of the event start in UTC
     *
     * @param eventDateTimeUTC the scheduled date and time of the event start in UTC
     */
    public void setEventDateTimeUTC(String eventDateTimeUTC) {
        this.eventDateTimeUTC = eventDateTimeUTC;
    }

    /**
     * Sets the event ID
     *
     * @param eventId the event ID
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Sets the main image URL of the event
     *
     * @param imageUrl the main image URL of the event
     */
    public void setImage(String imageUrl) {
        // Replaces the whole RelatedMedia, so any previously parsed media data is dropped.
        this.image = new RelatedMedia();
        this.image.setImageUrl(imageUrl);
    }

    /**
     * Sets whether livestreaming is enabled for the event
     *
     * @param livestreamEnabled whether livestreaming is enabled for the event
     */
    public void setLivestreamEnabled(Boolean livestreamEnabled) {
        this.livestreamEnabled = livestreamEnabled;
    }

    /**
     * Sets the livestream link of the event
     *
     * @param livestreamUrl the livestream link of the event
     */
    public void setLivestreamUrl(String livestreamUrl) {
        this.livestreamUrl = livestreamUrl;
    }

    /**
     * Sets the offer listing of this event
     *
     * @param offerListing the offer listing of this event
     */
    public void setOfferListing(Listing offerListing) {
        this.offerListing = offerListing;
    }

    /**
     * Sets the presenter of the event
     *
     * @param presentedBy the presenter of the event
     */
    public void setPresentedBy(String presentedBy) {
        // Creates the Title only when absent, so the other title texts are kept.
        if (this.title == null) {
            this.title = new Title();
        }
        this.title.presentedByText = presentedBy;
    }

    /**
     * Sets whether this event is a stub
     *
     * @param stub whether this event is a stub
     */
    public void setStub(boolean stub) {
        isStub = stub;
    }

    /**
     * Sets the supporting text of the event
     *
     * @param supporting the supporting text of the event
     */
    public void setSupporting(String supporting) {
        if (this.title == null) {
            this.title = new Title();
        }
        this.title.supportingText = supporting;
    }

    /**
     * Sets the ticket back text
     *
     * @param ticketBackText the ticket back text
     */
    public void setTicketBack(String ticketBackText) {
        this.ticketBack = new TicketBack();
        this.ticketBack.ticketBackText = ticketBackText;
    }

    /**
     * Sets the status of this event
     *
     * @param eventStatus the status of this event
     */
    public void setTicketingStatus(AXSEventTicketingStatus eventStatus) {
        // Keeps the existing ticketing object, so only the status changes.
        if (this.ticketing == null) {
            this.ticketing = new TicketingInfo();
        }
        this.ticketing.setEventStatus(eventStatus);
    }

    /**
     * Sets the title of the event
     *
     * @param title the title of the event
     */
    public void setTitle(String title) {
        // Replaces the whole Title, clearing the presenter and supporting texts. Call this before
        // setPresentedBy and setSupporting.
        this.title = new Title();
        this.title.eventTitleText = title;
    }

    /**
     * Sets the venue of the event
     *
     * @param venue the venue of the event
     */
    public void setVenue(GsonVenue venue) {
        this.venue = venue;
    }

    public class Listing {
        private long listingId;
    }

    public class RelatedMedia {
        @SerializedName(value = "17")
        private MediaData image17;

        private void setImageUrl(String url) {
            if (image17 == null) {
                image17 = new MediaData();
            }
            image17.imageUrl = url;
        }

        public class MediaData {
            private int height;
            @SerializedName(value = "file_name") private String imageUrl;
            @SerializedName(value = "media_id") private String mediaId;
            private int width;
        }

    }

    public class TicketBack {
        private String ticketBackText;
    }

    public class Title {
        private String eventTitleText;
        private String presentedByText;
        private String supportingText;
    }

}
