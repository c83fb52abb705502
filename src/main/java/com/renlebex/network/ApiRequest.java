package com.renlebex.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * Base of every request posted on the EventBus. A request is identified by a random uuid: responses
 * and errors carry the request back and are matched to it with equals().
 *
 * Many requests are sent as Retrofit JSON bodies, so the bookkeeping fields here are transient and
 * Gson leaves them out. writeObject/readObject keep uuid, tag and the retry state when a request is
 * saved in a Bundle or passed in an Intent, so it still matches its response afterwards. The auth
 * token is not kept: execute() sets it again before every send.
 */
public class ApiRequest implements Serializable {

    /**
     * A fresh uuid is made for every new instance. After Java deserialization the uuid comes from
     * readObject instead.
     */
    private transient String uuid = UUID.randomUUID().toString();

    private transient String tag;

    /**
     * When true, a failed request is sent again, up to BaseGaloreAPI's retry limit.
     */
    protected transient boolean autoRetry;

    private transient int retryCount;

    /**
     * The signed-in user's token at execute() time. Never part of a body: the OkHttp client sends
     * the stored token as the "Authentication-Token" header.
     */
    private transient String userAuthToken;

    public ApiRequest() {
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The uuid alone decides equals() and hashCode(). Changing it makes the request match other
     * responses, and breaks lookups while the request is a key in a hash set or map.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    /**
     * How many times the request has been executed so far.
     */
    public int retryCount() {
        return retryCount;
    }

    public void upRetryCount() {
        retryCount++;
    }

    public String getUserAuthToken() {
        return userAuthToken;
    }

    public void setUserAuthToken(String userAuthToken) {
        this.userAuthToken = userAuthToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiRequest)) return false;

        ApiRequest that = (ApiRequest) o;
        // Two requests with identical contents are still different requests unless they share a
        // uuid.
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    /**
     * The class name, uuid and the JSON of the request's non-transient fields (what a body would
     * hold). Used in error reports.
     */
    @Override
    public String toString() {
        // The uuid is added by hand because it is transient and Gson leaves it out of the JSON. A
        // new Gson is built on every call.
        return getClass().getSimpleName() + " " + uuid + " " + new Gson().toJson(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes only the non-transient fields of this class. Subclass fields are written by the
        // stream on their own.
        out.defaultWriteObject();
        // The write order here must stay the same as the read order in readObject(). userAuthToken
        // is left out on purpose.
        out.writeObject(uuid);
        out.writeObject(tag);
        out.writeBoolean(autoRetry);
        out.writeInt(retryCount);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads in the same order writeObject() wrote. A stream saved before a field was added
        // here will fail to read.
        uuid = (String) in.readObject();
        tag = (String) in.readObject();
        autoRetry = in.readBoolean();
        retryCount = in.readInt();
    }
}
