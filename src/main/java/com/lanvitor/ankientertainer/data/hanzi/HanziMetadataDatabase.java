/*
 * Abstract database type whose one added member hands out the hanzi data access object.
 */
package com.lanvitor.ankientertainer.data.hanzi;

import app.hanzi.HanziDao;

import persistence.AppDatabase;

public abstract class HanziMetadataDatabase extends AppDatabase {
   public abstract HanziDao getHanziDao();
}
