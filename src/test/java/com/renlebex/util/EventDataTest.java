/*
 * Checks how EventData turns one provider activity into a sorted list of attendee wrappers: one
 * per kid of each kid reservation, or one per reservation that has no kids. eventData gives a
 * fragment of activity JSON a fixed id and title and parses it through the app's Gson converter,
 * the same path a network response takes, then builds EventData from the parsed activity. names,
 * answers and extras flatten attendees into string lists, so each assertion compares plain lists.
 */
package com.renlebex.util;

import com.renlebex.AppTestBase;
import com.renlebex.model.Attendee;
import com.renlebex.model.QuestionAnswerPair;
import com.renlebex.model.ReservationExtra;
import com.renlebex.network.responses.LoadProviderActivityResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric supplies the Android classes that the model and utility code use, so these tests run
 * on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDataTest extends AppTestBase {

    /** Activity 41's data as the app builds it from GET /providers/v1/activities/41. */
    private static EventData eventData(String activityFields) throws Exception {
        // activityFields is spliced in after the title, so callers pass comma-separated JSON
        // members without braces. Retrofit.Builder refuses to build without a base URL, and the
        // converter only needs a Retrofit instance to exist, so a local address is given.
        LoadProviderActivityResponse response = (LoadProviderActivityResponse) Utils.gsonConverter()
                .responseBodyConverter(LoadProviderActivityResponse.class, new Annotation[0], new Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
                .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"activity\":{\"id\":41,\"title\":\"Art Class\"," + activityFields + "}}"));
        // Every attendee, answer and extra the tests check comes from this one parsed activity.
        return new EventData(response.getActivity());
    }

    /**
     * Keeps the order of getAttendees, so comparing to a fixed list also checks the sort.
     */
    private static List<String> names(EventData data) {
        List<String> names = new ArrayList<>();
        for (AttendeeWrapper wrapper : data.getAttendees()) {
            names.add(wrapper.getAttendee().getName());
        }
        return names;
    }

    /**
     * String concatenation prints an unanswered question as "null", e.g. "62 Allergies?: null",
     * which the tests expect.
     */
    private static List<String> answers(Attendee attendee) {
        List<String> answers = new ArrayList<>();
        for (QuestionAnswerPair pair : attendee.getAnswers()) {
            answers.add(pair.getQuestionId() + " " + pair.getQuestion() + ": " + pair.getAnswer());
        }
        return answers;
    }

    /**
     * Reads the title from the nested extra, not from the reservation extra itself.
     */
    private static List<String> extras(Attendee attendee) {
        List<String> titles = new ArrayList<>();
        for (ReservationExtra extra : attendee.getPurchasedExtras()) {
            titles.add(extra.getExtra().getTitle());
        }
        return titles;
    }

    /** Per-kid question 62 and order-wide question 61. */
    private static final String FORM = "\"assigned_form_fields\":[{\"id\":62,\"field_type\":\"text\",\"prompt\":\"Allergies?\",\"each_attendee\":true},"
            + "{\"id\":61,\"field_type\":\"boolean\",\"prompt\":\"Photos OK?\",\"each_attendee\":false}]";

    @Test
    public void kidReservationsGiveOneAttendeePerKidWithTheReservationsCaregiversAndTheirOwnExtrasAndAnswers() throws Exception {
        // One reservation lists its kids out of name order and buys three extras: one for this
        // activity 41, one for activity 42, and one series-only extra with no activity. It answers
        // question 62 once per kid and question 61 once without a kid.
        EventData data = eventData(FORM + ",\"reservation_activities\":[{\"id\":71,\"user\":{\"id\":81,\"first_name\":\"Jordan\"},"
                + "\"caregivers\":[{\"id\":91,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"}],\"message\":\"Running late\","
                + "\"kid_reservations\":[{\"id\":52,\"kid\":{\"id\":22,\"first_name\":\"blake\"},\"active_membership\":false},"
                + "{\"id\":51,\"kid\":{\"id\":21,\"first_name\":\"Avery\"},\"attended\":true}],"
                + "\"reservation_extras\":["
                + "{\"id\":111,\"kid\":{\"id\":21},\"extra\":{\"id\":101,\"title\":\"Paint kit\",\"activity\":{\"id\":41}},\"purchase_count\":1},"
                + "{\"id\":112,\"kid\":{\"id\":22},\"extra\":{\"id\":102,\"title\":\"Snack (other session)\",\"activity\":{\"id\":42}},\"purchase_count\":1},"
                + "{\"id\":113,\"kid\":{\"id\":22},\"extra\":{\"id\":103,\"title\":\"T-shirt\",\"series_only\":true},\"purchase_count\":1}],"
                + "\"completed_form_fields\":["
                + "{\"assigned_form_field_id\":62,\"kid_id\":22,\"answer\":\"None\",\"value_type\":\"text\"},"
                + "{\"assigned_form_field_id\":62,\"kid_id\":21,\"answer\":\"Nuts\",\"value_type\":\"text\"},"
                + "{\"assigned_form_field_id\":61,\"answer\":true,\"value_type\":\"boolean\"}]}]");

        // sorted by name, whatever the case
        assertEquals(Arrays.asList("Avery", "blake"), names(data));
        // Indexes follow the sorted names, not the JSON order, so index 0 is kid reservation 51.
        Attendee avery = data.getAttendees().get(0).getAttendee();
        Attendee blake = data.getAttendees().get(1).getAttendee();
        // A kid's attendee carries its kid reservation id and leaves the reservation activity id
        // null.
        assertEquals(Long.valueOf(51), avery.getKidReservationId());
        assertNull(avery.getReservationActivityId());
        // Kid reservation 51 omits active_membership yet reads as active, while 52 sets it false
        // and omits attended, so both of its flags are false.
        assertTrue(avery.isAttending() && avery.isActiveMembership());
        assertFalse(blake.isAttending() || blake.isActiveMembership());
        // The caregiver's display name joins first and last name with a space.
        assertEquals("Jordan Parker", avery.getCaregivers().get(0).getName());
        // Both kids get the same caregivers, taken from their shared reservation.
        assertEquals(avery.getCaregivers(), blake.getCaregivers());
        // The reservation's message reaches each kid as a reservation-level message.
        assertEquals("Running late", blake.getReservationLevelMessage());

        // each kid gets its own extras of this activity, or of the whole series
        assertEquals(Arrays.asList("Paint kit"), extras(avery));
        // Extra 102 belongs to activity 42 and is dropped; extra 103 has no activity but is
        // series-only, so it is kept.
        assertEquals(Arrays.asList("T-shirt"), extras(blake));
        // per-kid answers go to their kid, order-wide ones to every kid, by question id
        assertEquals(Arrays.asList("61 Photos OK?: Yes", "62 Allergies?: Nuts"), answers(avery));
        assertEquals(Arrays.asList("61 Photos OK?: Yes", "62 Allergies?: None"), answers(blake));
    }

    @Test
    public void kidsWithoutActivityAnswersGetTheSeriesQuestions() throws Exception {
        // One kid whose reservation answers only the series question 63, so no answer matches the
        // activity's own questions.
        String kid = "\"kid_reservations\":[{\"id\":51,\"kid\":{\"id\":21,\"first_name\":\"Avery\"}}]";
        String seriesForm = "\"series_assigned_form_fields\":[{\"id\":63,\"field_type\":\"text\",\"prompt\":\"Pickup?\",\"each_attendee\":true}]";
        String seriesAnswer = "{\"assigned_form_field_id\":63,\"kid_id\":21,\"answer\":\"Mom\",\"value_type\":\"text\"}";

        // With no activity answer at all, the attendee's answers come from the series questions.
        EventData data = eventData(FORM + "," + seriesForm + ",\"reservation_activities\":[{\"id\":71," + kid
                + ",\"completed_form_fields\":[" + seriesAnswer + "]}]");
        assertEquals(Arrays.asList("63 Pickup?: Mom"), answers(data.getAttendees().get(0).getAttendee()));

        // Once any activity question is answered, the activity form is used: the series answer is
        // dropped and unanswered question 61 shows null.
        data = eventData(FORM + "," + seriesForm + ",\"reservation_activities\":[{\"id\":71," + kid + ",\"completed_form_fields\":["
                + seriesAnswer + ",{\"assigned_form_field_id\":62,\"kid_id\":21,\"answer\":\"Nuts\",\"value_type\":\"text\"}]}]");
        assertEquals(Arrays.asList("61 Photos OK?: null", "62 Allergies?: Nuts"), answers(data.getAttendees().get(0).getAttendee()));

        // With no forms and no answers, getAnswers returns null, not an empty list.
        data = eventData("\"reservation_activities\":[{\"id\":71," + kid + "}]");
        assertNull(data.getAttendees().get(0).getAttendee().getAnswers());
    }

    @Test
    public void reservationsWithoutKidsGiveOneAttendeePerUserWithTheirSpotsExtrasAndOrderAnswers() throws Exception {
        // Reservation 72 has an empty kid list, two spots and an extra of activity 42, plus two
        // answers to 61: false tied to kid 21 and true with no kid. Reservation 73 has a user
        // without a name.
        EventData data = eventData(FORM + ",\"reservation_activities\":[{\"id\":72,\"user\":{\"id\":82,\"first_name\":\"Casey\",\"last_name\":\"Lee\"},"
                + "\"spots\":2,\"attended\":true,\"kid_reservations\":[],"
                + "\"reservation_extras\":[{\"id\":114,\"extra\":{\"id\":104,\"title\":\"Parking\",\"activity\":{\"id\":42}},\"purchase_count\":1}],"
                + "\"completed_form_fields\":[{\"assigned_form_field_id\":61,\"kid_id\":21,\"answer\":false,\"value_type\":\"boolean\"},"
                + "{\"assigned_form_field_id\":61,\"answer\":true,\"value_type\":\"boolean\"}]},"
                + "{\"id\":73,\"user\":{\"id\":83}}]");

        // a user without a name sorts first
        assertEquals(Arrays.asList(null, "Casey L."), names(data));
        // The nameless user sorts first, so this is index 1, and the name reads as first name plus
        // last initial and a period.
        Attendee casey = data.getAttendees().get(1).getAttendee();
        assertNull(casey.getKid());
        // Without kids the attendee keeps the reservation activity id and has no kid reservation
        // id.
        assertEquals(Long.valueOf(72), casey.getReservationActivityId());
        assertNull(casey.getKidReservationId());
        // The reservation's spot count passes through to its single attendee.
        assertEquals(2, casey.getSpots());
        assertTrue(casey.isAttending());
        // the reservation's extras are all kept; only answers not tied to a kid count
        assertEquals(Arrays.asList("Parking"), extras(casey));
        // The kid-tied false answer is ignored, the order-wide true shows "Yes", and unanswered 62
        // shows null.
        assertEquals(Arrays.asList("61 Photos OK?: Yes", "62 Allergies?: null"), answers(casey));
    }
}
