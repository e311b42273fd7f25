package com.syvodex.pilottraining.data.download

/**
 * Exception generated when a download error occurs.
 */
class DownloadException : Exception()
