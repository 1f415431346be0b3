/*
 * Bundles the lookup tables, the member list, the current user's id and a time flag for the
 * display code, and resolves a user id to a display name.
 */
package com.norbetra.ticketing;

import java.util.Iterator;
import java.util.List;

public final class Ctx {
    private final Lookups lookups;
    private final List<Member> members;
    private final int me;
    private final boolean time;

    public Ctx(Lookups lookups, List<Member> members, int me, boolean time) {
        this.lookups = lookups;
        this.members = members;
        this.me = me;
        this.time = time;
    }

    public final Lookups getLookups() {
        return this.lookups;
    }

    public final int getMe() {
        return this.me;
    }

    public final List<Member> getMembers() {
        return this.members;
    }

    public final boolean getTime() {
        return this.time;
    }

    public final String name(Integer num) {
        Object obj;
        if (num == null) {
            return null;
        }
        int intValue = num.intValue();
        // The current user is checked first, so their id reads as Me even if they also appear in
        // members.
        if (intValue == this.me) {
            return "Me";
        }
        // A linear scan takes the first member with a matching id, so with duplicates the earliest
        // wins. An unknown id gives null, as a null argument does.
        Iterator<Member> it = this.members.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Member) obj).getId() == num.intValue()) {
                break;
            }
        }
        Member member = (Member) obj;
        if (member != null) {
            return member.getName();
        }
        return null;
    }
}
