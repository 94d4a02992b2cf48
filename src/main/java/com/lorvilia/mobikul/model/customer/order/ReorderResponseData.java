package com.lorvilia.mobikul.model.customer.order;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to a reorder request; only the common reply fields.
 */
public class ReorderResponseData extends BaseModel {
}
