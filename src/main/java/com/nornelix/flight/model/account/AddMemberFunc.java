/*
 * Stateless shared Func1 that takes the fetched IP string and returns
 * MemberService.postAddMember's request Observable for the registration flatMap chain.
 */
package com.nornelix.flight.model.account;

final class AddMemberFunc implements rx.functions.Func1 {
    private static final AddMemberFunc instance = new AddMemberFunc();

    private AddMemberFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object ip) {
        return MemberService.postAddMember((String) ip);
    }
}
