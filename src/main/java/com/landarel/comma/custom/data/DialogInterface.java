/*
 * Contract for dialogs that carry a priority, a numeric id and integer-keyed tags.
 */
package com.landarel.comma.custom.data;

public interface DialogInterface {

	void setPriority(int priority);

	int getPriority();

	void setDialogId(int id);

	int getDialogId();

	void setTag(int key, Object tag);

	Object getTag(int key);
}
