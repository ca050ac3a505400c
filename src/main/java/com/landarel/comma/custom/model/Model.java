/*
 * Adds no members to Item; it only gives the app's models a type of their own.
 */
package com.landarel.comma.custom.model;

import com.norberel.bindadapter.Item;

public interface Model extends Item {


}
