/*
 * Serializable list of API requests in progress, which callers add, remove, and query by equality
 * or by exact class.
 */
package com.renlebex.util;

import com.renlebex.network.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OngoingRequests implements Serializable {
    private List<ApiRequest> requests = new ArrayList<>();

    public void add(ApiRequest request) {
        if (request == null) {
            return;
        }
        requests.add(request);
    }

    /**
     * Removes every stored request of exactly the same class and then appends the new one, so a
     * class added this way is held at most once. add keeps duplicates.
     */
    public void addUnique(ApiRequest request) {
        if (request == null) {
            return;
        }

        List<ApiRequest> sameRequests = new ArrayList<>();
        for (ApiRequest r : requests) {
            if (r.getClass() == request.getClass()) {
                sameRequests.add(r);
            }
        }

        requests.removeAll(sameRequests);
        requests.add(request);
    }

    public void remove(ApiRequest r) {
        requests.remove(r);
    }

    public boolean isOngoing(ApiRequest r) {
        for (ApiRequest apiRequest : requests) {
            if (apiRequest.equals(r)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches exact classes only, so a subclass of a listed class does not count; passing no
     * classes gives false.
     */
    public boolean isOngoing(Class... classes) {
        for (ApiRequest apiRequest : requests) {
            for (Class c : classes) {
                if (apiRequest.getClass().equals(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ApiRequest> getRequests() {
        return requests;
    }
}
