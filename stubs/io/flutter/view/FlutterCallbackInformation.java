package io.flutter.view;

/** Stand-in for Flutter's FlutterCallbackInformation: where a Dart callback lives. */
public final class FlutterCallbackInformation {
    public String callbackName;
    public String callbackLibraryPath;
}
