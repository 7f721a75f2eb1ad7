/*
 * Holds a Status int and a MemberDetail. The fields are package-private, so the wrapper in this
 * package can read and set them directly.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class Member {

    public Member() {
    }

    MemberDetail MemberData;

    public MemberDetail getMemberData() {
        return MemberData;
    }

    public void setMemberData(MemberDetail memberData) {
        MemberData = memberData;
    }

    int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
