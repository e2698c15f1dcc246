/*
 * Holds one verse record: its verse, chapter and book numbers as strings, its Telugu and English
 * texts, and a bookmark number, all null until set.
 */
package com.miraren.jesus.databean;

import java.io.Serializable;

/**
 * Being Serializable lets a bean be placed in an Intent or Bundle extra.
 */
public class BibleBean implements Serializable {

	private String verse_id = null, chapter_id = null, verse_telugu = null, verse_english = null,bookname_number=null,quenum=null;

	public String getChapter_ID() {
		return chapter_id;
	}

	public void setChapter_ID(String chapter_id) {
		this.chapter_id = chapter_id;
	}

	public String getVerse_ID() {
		return verse_id;
	}

	public void setVerse_ID(String verse_id) {
		this.verse_id = verse_id;
	}

	public String getVerse_Telugu() {
		return verse_telugu;
	}

	public void setVerse_Telugu(String verse_telugu) {
		this.verse_telugu = verse_telugu;
	}

	public String getVerse_English() {
		return verse_english;
	}

	public void setVerse_English(String verse_english) {
		this.verse_english = verse_english;
	}
	
	public String getBook_Number() {
		return bookname_number;
	}

	public void setBook_Number(String bookname_number) {
		this.bookname_number = bookname_number;
	}
	/**
	 * Customadapter shows this value in place of the verse ID while the bookmark list flag is set.
	 */
	public String getBookmark_Quenumber() {
		return quenum;
	}

	public void setBookmark_Quenumber(String quenum) {
		this.quenum = quenum;
	}

}
