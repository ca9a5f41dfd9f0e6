// Stand-in for the Adjust SDK's log level (com.adjust.sdk), which no registry this build uses
// serves.
package com.adjust.sdk;

public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
