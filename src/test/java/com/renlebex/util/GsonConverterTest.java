/*
 * Tests the app's Gson converter factory through the same Retrofit converter interfaces that
 * network calls use. read turns a JSON string into a response body and converts it to the given
 * type; write serializes through a request body converter into an okio Buffer and returns the
 * UTF-8 text. One test changes the JVM's default time zone, so restoreZone resets it after every
 * test.
 */
package com.renlebex.util;

import com.renlebex.AppTestBase;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.FormFieldType;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GsonConverterTest extends AppTestBase {

    /**
     * Captured at class load, before any test changes it, so it holds the zone the JVM started
     * with.
     */
    private static final TimeZone DEVICE_ZONE = TimeZone.getDefault();

    private final Converter.Factory mFactory = Utils.gsonConverter();
    private final Retrofit mRetrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();

    @After
    public void restoreZone() {
        // Without this reset, the Chicago zone would leak into later tests in the same JVM.
        TimeZone.setDefault(DEVICE_ZONE);
    }

    private Object read(Type type, String json) throws IOException {
        return mFactory.responseBodyConverter(type, new Annotation[0], mRetrofit)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @SuppressWarnings("unchecked")
    private String write(Type type, Object value) throws IOException {
        // requestBodyConverter returns a wildcard converter, so the cast lets any value be passed
        // in.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>)
                mFactory.requestBodyConverter(type, new Annotation[0], new Annotation[0], mRetrofit);
        Buffer buffer = new Buffer();
        converter.convert(value).writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void datesReadWithTheirOffsetOrAsLocalMidnight() throws Exception {
        // A zone other than UTC shows that explicit offsets override the default zone and that a
        // date-only value follows it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        long utc = 1797260400000L; // 2026-12-14T15:00:00Z
        // 10:00 at -05:00 is 15:00 UTC.
        assertEquals(utc, ((Date) read(Date.class, "\"2026-12-14T10:00:00-05:00\"")).getTime());
        // An offset without a colon also parses: 20:30 minus 5:30 is 15:00 UTC.
        assertEquals(utc, ((Date) read(Date.class, "\"2026-12-14T20:30:00+0530\"")).getTime());
        // Fractional seconds add their milliseconds, here 250.
        assertEquals(utc + 250, ((Date) read(Date.class, "\"2026-12-14T15:00:00.250Z\"")).getTime());

        // clear() zeroes every field, milliseconds included, so setting the date alone gives local
        // midnight in Chicago.
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(2026, Calendar.DECEMBER, 14);
        assertEquals(midnight.getTime(), read(Date.class, "\"2026-12-14\""));
    }

    @Test
    public void completedFormFieldsRoundTripEachValueType() throws Exception {
        // Constructor order, as the JSON checks show, is id, assigned field id, answer, kid id,
        // attendee index and type; each answer's Java class matches its value type.
        List<CompletedFormField> fields = Arrays.asList(
                new CompletedFormField(null, 1L, "Peanuts", 9L, null, FormFieldType.TEXT),
                new CompletedFormField(null, 2L, "JD", null, 0, FormFieldType.INITIAL),
                new CompletedFormField(null, 3L, true, 9L, null, FormFieldType.BOOLEAN),
                new CompletedFormField(null, 4L, false, null, 1, FormFieldType.CONFIRMATION),
                new CompletedFormField(null, 5L, 2.5, 9L, null, FormFieldType.NUMBER),
                new CompletedFormField(null, 6L, new ArrayList<>(Arrays.asList(11L)), 9L, null, FormFieldType.SINGLE_SELECT),
                new CompletedFormField(4L, 7L, new ArrayList<>(Arrays.asList(12L, 13L)), null, 1, FormFieldType.MULTI_SELECT));
        Type type = new TypeToken<List<CompletedFormField>>() {}.getType();

        String json = write(type, fields);
        // Null id and attendee index are left out, and members are written in the order id,
        // assigned_form_field_id, kid_id or attendee, answer, value_type.
        assertTrue(json, json.contains("{\"assigned_form_field_id\":1,\"kid_id\":9,\"answer\":\"Peanuts\",\"value_type\":\"text\"}"));
        // The attendee index is written under the key "attendee".
        assertTrue(json, json.contains("{\"id\":4,\"assigned_form_field_id\":7,\"attendee\":1,\"answer\":[12,13],\"value_type\":\"multi_select\"}"));
        assertFalse(json, json.contains("null"));

        @SuppressWarnings("unchecked")
        List<CompletedFormField> back = (List<CompletedFormField>) read(type, json);
        assertEquals(fields.size(), back.size());
        for (int i = 0; i < fields.size(); i++) {
            CompletedFormField sent = fields.get(i);
            CompletedFormField read = back.get(i);
            assertEquals(sent.getType(), read.getType());
            assertEquals(sent.getAssignedFormFieldId(), read.getAssignedFormFieldId());
            assertEquals(sent.getKidId(), read.getKidId());
            assertEquals(sent.getAttendeeIndex(), read.getAttendeeIndex());
            assertEquals(sent.getId(), read.getId());
            Serializable answer = read.getAnswer();
            // The classes must match as well, so value_type decides how an answer is read: a Long
            // list stays a Long list, 2.5 stays a Double, and a boolean stays a Boolean.
            assertEquals(sent.getAnswer().getClass(), answer.getClass());
            assertEquals(sent.getAnswer(), answer);
        }

        // A single select may come back with its one option id on its own.
        CompletedFormField single = ((List<CompletedFormField>) read(type,
                "[{\"assigned_form_field_id\":6,\"answer\":11,\"value_type\":\"single_select\"}]")).get(0);
        // A bare number 11 becomes a one-element list of Long, equal to the list a single select
        // writes.
        assertEquals(new ArrayList<>(Arrays.asList(11L)), single.getAnswer());
    }
}
