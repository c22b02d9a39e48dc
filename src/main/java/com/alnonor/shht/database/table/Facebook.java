/*
 * An empty entity mapped to the Facebook table, holding only the id it inherits.
 */
package com.alnonor.shht.database.table;

import com.lidroid.xutils.db.annotation.Table;

@Table(name = "Facebook")
public class Facebook extends EntityBase {
}
