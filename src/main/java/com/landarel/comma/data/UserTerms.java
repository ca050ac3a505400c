/*
 * Holds a policy date and its text as two public strings, both null until assigned, and toString
 * prints them.
 */
package com.landarel.comma.data;

public class UserTerms {
    public String policy_date;
    public String policy_contents;

    @Override
    public String toString() {
        return "UserTerms{" +
                "policy_date='" + policy_date + '\'' +
                ", policy_contents='" + policy_contents + '\'' +
                '}';
    }
}
