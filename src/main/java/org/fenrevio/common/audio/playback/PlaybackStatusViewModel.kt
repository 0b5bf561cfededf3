package org.fenrevio.common.audio.playback

/**
 * The playback state handed to the tuner engine when the graph builds it; no member of it is read.
 */
class PlaybackStatusViewModel
