/*
 * Returns the first non-null member whose xid differs from that of a newly created MemberInfoData.
 * It returns null for a null or empty list, or when no member differs.
 */
package com.landarel.comma.message.util;

import com.landarel.comma.message.model.MemberInfoData;
import com.landarel.comma.message.model.ThreadMember;

import java.util.List;

public class MessageController {
    public static ThreadMember getDirectChatOtherUser(List<ThreadMember> members) {
        if (members != null && members.size() > 0) {
            MemberInfoData userData = new MemberInfoData();
            for (int i = 0; i < members.size(); i++) {
                ThreadMember member = members.get(i);
                if (member != null && !member.getXid().equals(userData.getXid())) {
                    return member;
                }
            }
        }
        return null;
    }
}
