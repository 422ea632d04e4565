package page

/** Marks a screen of a running meeting (MeetingBaseActivity.isMeetingActivity). */
interface MeetingPage
