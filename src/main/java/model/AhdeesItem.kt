package model

/** One hadith card: its heading, its text and where it is narrated. */
class AhdeesItem(@JvmField val arabic: String, @JvmField val translation: String, @JvmField val detail: String)
