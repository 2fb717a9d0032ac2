/*
 * Serializes a ClientMetrics object by handing each of its four fields to an ObjectEncoderContext,
 * paired with a static FieldDescriptor. Each descriptor couples a field name with an unmodifiable
 * one-entry map that stores a ProtobufAnnotation under the ProtobufField class key, and the tags
 * run 1 to 4 in declaration order. The encoder keeps no per-call state, so the single INSTANCE can
 * be shared.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {

  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

  public static final FieldDescriptor windowDescriptor;
  public static final FieldDescriptor logSourceMetricsDescriptor;
  public static final FieldDescriptor globalMetricsDescriptor;
  public static final FieldDescriptor appNamespaceDescriptor;

  static {
    // Each property map is copied and then wrapped as unmodifiable, so a descriptor's properties
    // cannot change after class initialization.
    ProtobufAnnotation windowTag = new ProtobufAnnotation(1);
    HashMap windowProperties = new HashMap<>();
    windowProperties.put(ProtobufField.class, windowTag);
    windowDescriptor =
        new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)));
    ProtobufAnnotation logSourceMetricsTag = new ProtobufAnnotation(2);
    HashMap logSourceMetricsProperties = new HashMap<>();
    logSourceMetricsProperties.put(ProtobufField.class, logSourceMetricsTag);
    logSourceMetricsDescriptor =
        new FieldDescriptor(
            "logSourceMetrics",
            Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)));
    ProtobufAnnotation globalMetricsTag = new ProtobufAnnotation(3);
    HashMap globalMetricsProperties = new HashMap<>();
    globalMetricsProperties.put(ProtobufField.class, globalMetricsTag);
    globalMetricsDescriptor =
        new FieldDescriptor(
            "globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)));
    ProtobufAnnotation appNamespaceTag = new ProtobufAnnotation(4);
    HashMap appNamespaceProperties = new HashMap<>();
    appNamespaceProperties.put(ProtobufField.class, appNamespaceTag);
    appNamespaceDescriptor =
        new FieldDescriptor(
            "appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)));
  }

  @Override
  public final void encode(Object value, Object ctx) throws IOException {
    // Both arguments are cast without a check, so anything other than a ClientMetrics and an
    // ObjectEncoderContext throws ClassCastException; fields are added in tag order 1 to 4.
    ClientMetrics clientMetrics = (ClientMetrics) value;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    context.add(windowDescriptor, clientMetrics.window);
    context.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
    context.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
    context.add(appNamespaceDescriptor, clientMetrics.appNamespace);
  }
}
