// Stand-in for the push service's opened-notification result.
package com.onesignal;

public class a1 {
}
