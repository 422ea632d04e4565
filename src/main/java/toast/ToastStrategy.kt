package toast

/** How a custom toast is shown; MeetingCustomToast keeps a slot for one and sets none. */
interface ToastStrategy
