package com.cyleto.erp.event;

public class DownloadPausedEvent {
}
