// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Associated interface requests are not carried (see
// AssociatedInterfaceNotSupported).
package org.chromium.mojo.bindings;

public class AssociatedInterfaceRequestNotSupported {}
