package com.landarel.comma.message.model;

/**
 * Has no fields or methods, so instances carry no data of their own.
 */
public class OrganData {
}
