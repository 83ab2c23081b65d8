/*
 * Holds the members parsed from a FlashSeats preferences response and joins them with a separately
 * supplied list of FlashSeatsInfo to build FlashSeatsMember values. Gson fills the members list
 * and each Member's fields, reading regionId from the JSON key "region". getMembers then reads
 * those fields through the $sdk_core_release accessors and takes each first and last name from the
 * nested Name holder.
 */
package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.entities.plain.FlashSeatsMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

/**
 * FlashSeatsPreferencesResponse class is the deserialized subset of fields returned by the FlashSeats
 * preferences request
 */
public final class FlashSeatsPreferencesResponse {

    /**
     * Null when the response has no members; getMembers then returns the empty list.
     */
    private List<Member> members;

    /**
     * Pairs each member with the info that has the same member ID; members without a match are skipped
     *
     * @param infos the infos to match the members with
     * @return the matched members, or an empty list if there are no members
     */
    public final List<FlashSeatsMember> getMembers(List<FlashSeatsInfo> infos) {
        List<Member> members = this.members;
        if (members != null) {
            ArrayList<FlashSeatsMember> destination = new ArrayList<>();

            for (Member member : members) {
                FlashSeatsInfo matchingInfo = null;
                // The scan restarts at the start of infos for each member, so the cost is members
                // times infos. The first info with an equal ID wins, and later duplicates are
                // ignored. infos is only iterated when there is at least one member.
                Iterator<FlashSeatsInfo> infoIterator = infos.iterator();
                while (infoIterator.hasNext()) {
                    FlashSeatsInfo info = infoIterator.next();
                    Long memberId = member.getMemberId$sdk_core_release();
                    // A member with a null ID never matches, so it is dropped. Example: member IDs
                    // 5, 7 and null against info IDs 7 and 9 give one result, built for member 7.
                    if (memberId != null && info.getMemberId() == memberId.longValue()) {
                        matchingInfo = info;
                        break;
                    }
                }

                FlashSeatsMember flashSeatsMember = null;
                if (matchingInfo != null) {
                    // A match means the member ID is non-null, so its unboxing here succeeds. The
                    // token comes from the matched info, not from the member's own token field.
                    flashSeatsMember = new FlashSeatsMember(member.getMemberId$sdk_core_release().longValue(), member.getEmail$sdk_core_release(), member.getName$sdk_core_release().getFirst(), member.getName$sdk_core_release().getLast(), member.getMobileId$sdk_core_release().longValue(), matchingInfo.getToken(), member.getRegionId$sdk_core_release());
                }

                if (flashSeatsMember != null) {
                    // Results keep the order of the members list, not that of infos.
                    destination.add(flashSeatsMember);
                }
            }

            // A null from CollectionsKt.K0 falls through to the empty list below, the same as a null members
            // list.
            List<FlashSeatsMember> result = CollectionsKt.toList(destination);
            if (result != null) {
                return result;
            }
        }

        // Reached only when members is null; an empty members list returns an empty list from the
        // branch above.
        return (List) EmptyList.INSTANCE;
    }

    public final class Member {

        private Long memberId;
        private String email;
        private Name name;
        private Long mobileId;
        /**
         * getMembers does not read this field.
         */
        private String token;
        @SerializedName(value = "region") private String regionId;

        public final Long getMemberId$sdk_core_release() {
            return this.memberId;
        }

        public final void setMemberId$sdk_core_release(Long memberId) {
            this.memberId = memberId;
        }

        public final String getEmail$sdk_core_release() {
            return this.email;
        }

        public final void setEmail$sdk_core_release(String email) {
            this.email = email;
        }

        public final Name getName$sdk_core_release() {
            return this.name;
        }

        public final void setName$sdk_core_release(Name name) {
            this.name = name;
        }

        public final Long getMobileId$sdk_core_release() {
            return this.mobileId;
        }

        public final void setMobileId$sdk_core_release(Long mobileId) {
            this.mobileId = mobileId;
        }

        public final String getToken$sdk_core_release() {
            return this.token;
        }

        public final void setToken$sdk_core_release(String token) {
            this.token = token;
        }

        public final String getRegionId$sdk_core_release() {
            return this.regionId;
        }

        public final void setRegionId$sdk_core_release(String regionId) {
            this.regionId = regionId;
        }
    }

    /** A member's first and last name. */
    public static final class Name {
        private String first;
        private String last;

        public String getFirst() {
            return first;
        }

        public String getLast() {
            return last;
        }
    }
}
