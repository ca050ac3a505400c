/*
 * Declares no fields or methods, so it carries no data or behavior.
 */
package com.landarel.comma.data;

public class BaseModel {

}
