/*
 * Describes circular areas (a center and radius), polygons (a list of points) and beacons (a
 * position plus major, minor and uuid), and converts them to and from a kotlinx.serialization
 * format such as JSON. Each model class pairs an immutable data holder with a nested $serializer
 * singleton that is reached through its Companion. The outer serializer hands each list element to
 * the Circle, Polygon or Beacon serializer, and those hand positions to the LatLng serializer.
 * Every element is optional: decoders record which elements were present in a bit mask and pass it
 * to a mask constructor, which puts a sentinel (null, Double.NaN or Integer.MIN_VALUE) in every
 * field whose bit is clear. Encoders skip any field still holding its sentinel unless the encoder
 * asks for defaults.
 */
package com.calreren.sdk.network.models;




import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


/**
 * Top-level container. Each list is null when its element was absent or explicitly null in the
 * input, and it is an empty list only when the input held an empty array.
 */
@Serializable
public final class JGOFencesModel {

  /**
   * Shared instance through which serializer() reaches the $serializer singleton. It is built with
   * the marker constructor, whose argument is ignored.
   */
  public static final Companion Companion = new Companion(null);

  /** The serializer of this model, as Kotlin callers name it. */
  public static KSerializer<JGOFencesModel> serializer() {
      return Companion.serializer();
  }

  public final List<Circle> circles;

  /**
   * Read from and written to the key "polys", not "polygons".
   */
  public final List<Polygon> polygons;
  public final List<Beacon> beacons;

  /**
   * Builds an instance with all three lists null, the same state the decoder produces for an empty
   * object {}. Serializing it writes no elements when the encoder declines defaults.
   */
  public JGOFencesModel() {
    this.circles = null;
    this.polygons = null;
    this.beacons = null;
  }

    /**
     * Called by the deserializer. Bit 0 marks circles present, bit 1 polygons and bit 2 beacons.
     * An argument whose bit is clear is ignored and its field is left null, so with mask 5 (binary
     * 101) the polygons argument is dropped even if it is non-null.
     */
    public JGOFencesModel(int i, List circles, List polygons, List beacons) {
        // Anding with a required mask of 0 gives 0 for every i, so this test is never true. This
        // matches the descriptor, which adds all three elements as optional.
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((i & 1) == 0) {
            this.circles = null;
        } else {
            this.circles = circles;
        }
        if ((i & 2) == 0) {
            this.polygons = null;
        } else {
            this.polygons = polygons;
        }
        if ((i & 4) == 0) {
            this.beacons = null;
        } else {
            this.beacons = beacons;
        }
    }

    /**
     * Compares the lists through Intrinsics.areEqual, which treats two nulls as equal and uses
     * List.equals otherwise. An empty list and null therefore differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JGOFencesModel)) return false;
        JGOFencesModel model = (JGOFencesModel) other;

        if (!Intrinsics.areEqual(circles, model.circles)) return false;
        if (!Intrinsics.areEqual(polygons, model.polygons)) return false;
        if (!Intrinsics.areEqual(beacons, model.beacons)) return false;

        return true;
    }

    /**
     * Folds each list's hash with multiplier 31 and uses 0 for null, which keeps it consistent
     * with equals. An all-null model hashes to 0, while an empty list contributes 1.
     */
    @Override
    public int hashCode() {
        int result = circles == null ? 0 : circles.hashCode();
        result = 31 * result + (polygons == null ? 0 : polygons.hashCode());
        result = 31 * result + (beacons == null ? 0 : beacons.hashCode());

        return result;
    }

    /**
     * Prints null for absent lists and each element through its own toString.
     */
    @Override
    public String toString() {
        return new StringBuilder("JGOFencesModel(circles=").append(circles).append(", polygons=")
                .append(polygons).append(", beacons=").append(beacons).append(')').toString();
    }

  /**
   * A circle: a center point and radius, plus id, label, trigger and ttl. Because primitives
   * cannot hold null, numeric fields use Double.NaN and Integer.MIN_VALUE to mean "not provided".
   */
  @Serializable
  public static final class Circle {
      public static final Companion Companion = new Companion(null);
      public final LatLng center;
      /**
       * Double.NaN when absent.
       */
      public final double radius;
      /**
       * Carried under the key "fence_id". Integer.MIN_VALUE means absent, so a real id of that
       * value cannot be told apart from a missing one and is left out on encode.
       */
      public final int fenceId;
      public final String label;
      /**
       * Read and written under the key "url".
       */
      public final String trigger;
      public final int ttl;

      /**
       * Gives every field its absent sentinel, so each one is skipped on encode when the encoder
       * declines defaults.
       */
      public Circle() {
          this.center = null;
          this.radius = Double.NaN;
          this.fenceId = Integer.MIN_VALUE;
          this.label = null;
          this.trigger = null;
          this.ttl = Integer.MIN_VALUE;
      }

      /**
       * Mask bits in descriptor order: 1 center, 2 radius, 4 fenceId, 8 label, 16 trigger, 32 ttl.
       * Any field whose bit is clear gets its sentinel, whatever was passed. For example, mask 6
       * keeps only radius and fenceId.
       */
      public Circle(int i, LatLng center, double radius, int fenceId, String label, String trigger, int ttl) {

          // No field is required, so this test is false for every mask.
          if ((i & 0) != 0) {
              PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
              throw null;
          }
          if ((i & 1) == 0) {
              this.center = null;
          } else {
              this.center = center;
          }
          if ((i & 2) == 0) {
              this.radius = Double.NaN;
          } else {
              this.radius = radius;
          }
          if ((i & 4) == 0) {
              this.fenceId = Integer.MIN_VALUE;
          } else {
              this.fenceId = fenceId;
          }
          if ((i & 8) == 0) {
              this.label = null;
          } else {
              this.label = label;
          }
          if ((i & 16) == 0) {
              this.trigger = null;
          } else {
              this.trigger = trigger;
          }
          if ((i & 32) == 0) {
              this.ttl = Integer.MIN_VALUE;
          } else {
              this.ttl = ttl;
          }
      }

      /**
       * Double.compare makes NaN equal to NaN, so two circles without a radius are equal. It also
       * makes 0.0 unequal to -0.0.
       */
      @Override
      public boolean equals(Object other) {
          if (this == other) return true;
          if (!(other instanceof Circle)) return false;
          Circle circle = (Circle) other;

          if (!Intrinsics.areEqual(center, circle.center)) return false;
          if (Double.compare(radius, circle.radius) != 0) return false;
          if (fenceId != circle.fenceId) return false;
          if (!Intrinsics.areEqual(label, circle.label)) return false;
          if (!Intrinsics.areEqual(trigger, circle.trigger)) return false;
          if (ttl != circle.ttl) return false;

          return true;
      }

      /**
       * doubleToLongBits folds the high and low 32 bits of radius. Like Double.compare, it
       * collapses NaNs and separates 0.0 from -0.0, which keeps hashCode consistent with equals.
       */
      @Override
      public int hashCode() {
          int result = center == null ? 0 : center.hashCode();
          long radiusBits = Double.doubleToLongBits(radius);
          result = 31 * result + (int) (radiusBits ^ radiusBits >>> 32);
          result = 31 * result + fenceId;
          result = 31 * result + (label == null ? 0 : label.hashCode());
          result = 31 * result + (trigger == null ? 0 : trigger.hashCode());
          result = 31 * result + ttl;

          return result;
      }

      @Override
      public String toString() {
          return new StringBuilder("Circle(center=").append(center).append(", radius=").append(radius)
                  .append(", fenceId=").append(fenceId).append(", label=").append(label).append(", trigger=")
                  .append(trigger).append(", ttl=").append(ttl).append(')').toString();
      }

      /**
       * Stateless singleton serializer for Circle. Its descriptor is built once in the static
       * block and shared by every call.
       */
      public static final class $serializer implements GeneratedSerializer<Circle> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        private $serializer() {
        }

        static {
          // Declares 6 elements in constructor-argument order. The position of each addElement
          // call is the index used in the decode and encode calls and in the mask bits below, so
          // reordering these lines would send values to the wrong fields.
          PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.Circle", INSTANCE, 6);
          descriptor2.addElement("center", true);
          descriptor2.addElement("radius", true);
          descriptor2.addElement("fence_id", true);
          descriptor2.addElement("label", true);
          // The trigger field travels under the name "url".
          descriptor2.addElement("url", true);
          descriptor2.addElement("ttl", true);
          descriptor = descriptor2;
          $stable = 8;
        }

        /**
         * Returns one serializer per element, in descriptor order. center, label and trigger get
         * nullable wrappers, and radius, fenceId and ttl get plain primitive serializers.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
          KSerializer<?>[] kSerializerArr = new KSerializer[6];
          kSerializerArr[0] = BuiltinSerializersKt.getNullable(LatLng.$serializer.INSTANCE);
          kSerializerArr[1] = DoubleSerializer.INSTANCE;
          IntSerializer intPrimitive = IntSerializer.INSTANCE;
          kSerializerArr[2] = intPrimitive;
          StringSerializer stringPrimitive = StringSerializer.INSTANCE;
          kSerializerArr[3] = BuiltinSerializersKt.getNullable(stringPrimitive);
          kSerializerArr[4] = BuiltinSerializersKt.getNullable(stringPrimitive);
          kSerializerArr[5] = intPrimitive;
          return kSerializerArr;
        }

        /**
         * Reads one Circle either sequentially or by element index, builds a presence mask as it
         * goes, and passes the mask to the mask constructor, which decides which values are kept.
         */
        @Override
        public Circle deserialize(Decoder decoder) {
          Intrinsics.checkNotNullParameter(decoder, "decoder");
          SerialDescriptor descriptor2 = getDescriptor();
          CompositeDecoder input = decoder.beginStructure(descriptor2);
          Object center;
          Object trigger;
          int ttl;
          Object label;
          int mask;
          int fenceId;
          double radius;
          // Sequential mode means the format supplies every element in index order. All six are
          // read directly and the mask is 63 (binary 111111), marking all of them present.
          if (input.decodeSequentially()) {
            center = input.decodeNullableSerializableElement(descriptor2, 0, LatLng.$serializer.INSTANCE, null);
            radius = input.decodeDoubleElement(descriptor2, 1);
            fenceId = input.decodeIntElement(descriptor2, 2);
            StringSerializer stringPrimitive = StringSerializer.INSTANCE;
            label = input.decodeNullableSerializableElement(descriptor2, 3, stringPrimitive, null);
            trigger = input.decodeNullableSerializableElement(descriptor2, 4, stringPrimitive, null);
            ttl = input.decodeIntElement(descriptor2, 5);
            mask = 63;
          } else {
            // These zero and null starting values are only placeholders. An element never seen
            // leaves its mask bit clear, and the constructor then uses the sentinel instead of the
            // placeholder.
            label = null;
            trigger = null;
            radius = 0.0d;
            ttl = 0;
            mask = 0;
            boolean reading = true;
            center = null;
            fenceId = 0;
            // Reads elements in whatever order the input holds them until decodeElementIndex
            // returns -1. For {"radius": 5.0, "ttl": 30} the loop sets bits 2 and 32, giving mask
            // 34. The result has radius 5.0, ttl 30, fenceId Integer.MIN_VALUE, and null center,
            // label and trigger.
            while (reading) {
              int index = input.decodeElementIndex(descriptor2);
              if (index == -1) {
                reading = false;
              } else if (index == 0) {
                // The value already read is passed back as the previous value, so a repeated key
                // reaches the decoder together with the earlier result.
                center = input.decodeNullableSerializableElement(descriptor2, 0, LatLng.$serializer.INSTANCE, center);
                mask |= 1;
              } else if (index == 1) {
                radius = input.decodeDoubleElement(descriptor2, 1);
                mask |= 2;
              } else if (index == 2) {
                fenceId = input.decodeIntElement(descriptor2, 2);
                mask |= 4;
              } else if (index == 3) {
                label = input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, label);
                mask |= 8;
              } else if (index == 4) {
                trigger = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, trigger);
                mask |= 16;
              } else if (index != 5) {
                throw new UnknownFieldException(index);
              } else {
                ttl = input.decodeIntElement(descriptor2, 5);
                mask |= 32;
              }
            }
          }
          // Closes the structure after the last element and before the instance is built.
          input.endStructure(descriptor2);
          return new Circle(mask, (LatLng) center, radius, fenceId, (String) label, (String) trigger, ttl);
        }

        /**
         * Writes each element only when it differs from its sentinel or when
         * shouldEncodeElementDefault asks for defaults. A no-arg Circle therefore encodes as an
         * empty object when defaults are declined.
         */
        @Override
        public void serialize(Encoder encoder, Circle circle) {
          Intrinsics.checkNotNullParameter(encoder, "encoder");
          Intrinsics.checkNotNullParameter(circle, "value");
          SerialDescriptor descriptor2 = getDescriptor();
          CompositeEncoder output = encoder.beginStructure(descriptor2);
          Intrinsics.checkNotNullParameter(circle, "self");
          Intrinsics.checkNotNullParameter(output, "output");
          Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
          if (output.shouldEncodeElementDefault(descriptor2, 0) || circle.center != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, LatLng.$serializer.INSTANCE, circle.center);
          }
          // Boxed Double.equals treats NaN as equal to NaN, so a NaN radius counts as the default
          // and is skipped. A primitive comparison against NaN would never match.
          if (output.shouldEncodeElementDefault(descriptor2, 1)
                  || !Intrinsics.areEqual((Object) Double.valueOf(circle.radius), (Object) Double.valueOf(Double.NaN))) {
            output.encodeDoubleElement(descriptor2, 1, circle.radius);
          }
          // A fenceId equal to Integer.MIN_VALUE is treated as absent and omitted.
          if (output.shouldEncodeElementDefault(descriptor2, 2) || circle.fenceId != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor2, 2, circle.fenceId);
          }
          if (output.shouldEncodeElementDefault(descriptor2, 3) || circle.label != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, circle.label);
          }
          if (output.shouldEncodeElementDefault(descriptor2, 4) || circle.trigger != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, circle.trigger);
          }
          if (output.shouldEncodeElementDefault(descriptor2, 5) || circle.ttl != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor2, 5, circle.ttl);
          }
          output.endStructure(descriptor2);
        }

        /**
         * Circle has no type parameters, so an empty array is returned. The interface default's
         * result is discarded.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
          GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
          return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
          return descriptor;
        }
      }

      /**
       * Exposes the Circle serializer singleton. The marker constructor serves the static field
       * initializer and ignores its argument.
       */
      public static final class Companion  {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
          this();
        }

        public final KSerializer<Circle> serializer() {
          return $serializer.INSTANCE;
        }
      }

    }


  /**
   * An area bounded by a list of LatLng points. The list is null when absent, and nothing here
   * checks its length or whether its first and last points match.
   */
  @Serializable
  public static final class Polygon  {

    public static final Companion Companion = new Companion(null);
    /**
     * Sent under "points". Each element goes through the LatLng serializer, so a point missing a
     * coordinate holds NaN for it.
     */
    public final List<LatLng> points;
    /**
     * Carried under the key "fence_id". Integer.MIN_VALUE stands for absent.
     */
    public final int fenceId;
    public final String label;
    /**
     * Read and written under the key "url".
     */
    public final String trigger;
    public final int ttl;

    /**
     * Gives every field its absent sentinel, matching a Polygon decoded from {}.
     */
    public Polygon() {
      this.points = null;
      this.fenceId = Integer.MIN_VALUE;
      this.label = null;
      this.trigger = null;
      this.ttl = Integer.MIN_VALUE;
    }

    /**
     * Mask bits: 1 points, 2 fenceId, 4 label, 8 trigger, 16 ttl. An argument whose bit is clear
     * is replaced by its sentinel.
     */
    public Polygon(int i, List points, int fenceId, String label, String trigger, int ttl) {

      // No field is required, so this test is false for every mask.
      if((i & 0) != 0) {
        PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
        throw null;
      }
      if((i & 1) == 0) {
        this.points = null;
      } else {
        this.points = points;
      }
      if((i & 2) == 0) {
        this.fenceId = Integer.MIN_VALUE;
      } else {
        this.fenceId = fenceId;
      }
      if((i & 4) == 0) {
        this.label = null;
      } else {
        this.label = label;
      }
      if((i & 8) == 0) {
        this.trigger = null;
      } else {
        this.trigger = trigger;
      }
      if((i & 16) == 0) {
        this.ttl = Integer.MIN_VALUE;
      } else {
        this.ttl = ttl;
      }
    }

    /**
     * Points are compared element by element through List.equals. The same vertices in another
     * order or from another starting point therefore make two polygons unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Polygon)) return false;
      Polygon polygon = (Polygon) other;

      if (!Intrinsics.areEqual(points, polygon.points)) return false;
      if (fenceId != polygon.fenceId) return false;
      if (!Intrinsics.areEqual(label, polygon.label)) return false;
      if (!Intrinsics.areEqual(trigger, polygon.trigger)) return false;
      if (ttl != polygon.ttl) return false;

      return true;
    }

    /**
     * Uses the list hash, which depends on point order, combined with the other fields by
     * multiplier 31.
     */
    @Override
    public int hashCode() {
      int result = points == null ? 0 : points.hashCode();
      result = 31 * result + fenceId;
      result = 31 * result + (label == null ? 0 : label.hashCode());
      result = 31 * result + (trigger == null ? 0 : trigger.hashCode());
      result = 31 * result + ttl;

      return result;
    }

    @Override
    public String toString() {
      return new StringBuilder("Polygon(points=").append(points).append(", fenceId=").append(fenceId)
              .append(", label=").append(label).append(", trigger=").append(trigger).append(", ttl=").append(ttl).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<Polygon> {
      public static final $serializer INSTANCE = new $serializer();
      public static final SerialDescriptor descriptor;
      public static final int $stable;

      private $serializer() {
      }

      static {
        // Declares 5 elements, and their order fixes the indices and mask bits used below. The
        // trigger field is named "url" here.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.Polygon", INSTANCE, 5);
        descriptor2.addElement("points", true);
        descriptor2.addElement("fence_id", true);
        descriptor2.addElement("label", true);
        descriptor2.addElement("url", true);
        descriptor2.addElement("ttl", true);
        descriptor = descriptor2;
        $stable = 8;
      }

      /**
       * Wraps a LatLng list serializer as nullable for points. The other elements use the same
       * primitive and nullable string serializers as Circle.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
        KSerializer<?>[] kSerializerArr = new KSerializer[5];
        ArrayListSerializer<LatLng> pointsSerializer = new ArrayListSerializer<>(LatLng.$serializer.INSTANCE);
        kSerializerArr[0] = BuiltinSerializersKt.getNullable(pointsSerializer);
        IntSerializer intPrimitive = IntSerializer.INSTANCE;
        kSerializerArr[1] = intPrimitive;
        StringSerializer stringPrimitive = StringSerializer.INSTANCE;
        kSerializerArr[2] = BuiltinSerializersKt.getNullable(stringPrimitive);
        kSerializerArr[3] = BuiltinSerializersKt.getNullable(stringPrimitive);
        kSerializerArr[4] = intPrimitive;
        return kSerializerArr;
      }

      /**
       * Follows the same two paths as the Circle decoder: either a sequential read or a loop
       * driven by element indices, both feeding a presence mask to the mask constructor.
       */
      @Override
      public Polygon deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        Object points = null;
        int fenceId;
        Object label;
        Object trigger;
        int mask;
        int ttl;
        // All five elements arrive in order, so the mask is 31 (binary 11111).
        if (input.decodeSequentially()) {
          points = input.decodeNullableSerializableElement(descriptor2, 0, new ArrayListSerializer<>(LatLng.$serializer.INSTANCE), null);
          fenceId = input.decodeIntElement(descriptor2, 1);
          StringSerializer stringPrimitive = StringSerializer.INSTANCE;
          label = input.decodeNullableSerializableElement(descriptor2, 2, stringPrimitive, null);
          trigger = input.decodeNullableSerializableElement(descriptor2, 3, stringPrimitive, null);
          ttl = input.decodeIntElement(descriptor2, 4);
          mask = 31;
        } else {
          label = null;
          trigger = null;
          ttl = 0;
          mask = 0;
          fenceId = 0;
          boolean reading = true;
          // For {"points": [], "label": "x"} the loop sets bits 1 and 4, giving mask 5. The result
          // holds an empty points list (not null) and label "x", with fenceId and ttl at
          // Integer.MIN_VALUE.
          while (reading) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
              reading = false;
            } else if (index == 0) {
              // A new list serializer is created for each read. It holds no state between calls.
              points = input.decodeNullableSerializableElement(descriptor2, 0, new ArrayListSerializer<>(LatLng.$serializer.INSTANCE), points);
              mask |= 1;
            } else if (index == 1) {
              fenceId = input.decodeIntElement(descriptor2, 1);
              mask |= 2;
            } else if (index == 2) {
              label = input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, label);
              mask |= 4;
            } else if (index == 3) {
              trigger = input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, trigger);
              mask |= 8;
            } else if (index != 4) {
              // Indices outside 0 to 4 end decoding with UnknownFieldException.
              throw new UnknownFieldException(index);
            } else {
              ttl = input.decodeIntElement(descriptor2, 4);
              mask |= 16;
            }
          }
        }
        input.endStructure(descriptor2);
        return new Polygon(mask, (List) points, fenceId, (String) label, (String) trigger, ttl);
      }

        /**
         * Skips each element that still holds its sentinel unless defaults are requested,
         * mirroring the Circle encoder.
         */
        @Override
      public void serialize(Encoder encoder, Polygon polygon) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(polygon, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        Intrinsics.checkNotNullParameter(polygon, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
        // An empty points list is not null, so it is still written as an empty array.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || polygon.points != null) {
          output.encodeNullableSerializableElement(descriptor2, 0, new ArrayListSerializer<>(LatLng.$serializer.INSTANCE), polygon.points);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || polygon.fenceId != Integer.MIN_VALUE) {
          output.encodeIntElement(descriptor2, 1, polygon.fenceId);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || polygon.label != null) {
          output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, polygon.label);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || polygon.trigger != null) {
          output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, polygon.trigger);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 4) || polygon.ttl != Integer.MIN_VALUE) {
          output.encodeIntElement(descriptor2, 4, polygon.ttl);
        }
        output.endStructure(descriptor2);
      }

      /**
       * Polygon has no type parameters, so an empty array is returned.
       */
      @Override
      public KSerializer<?>[] typeParametersSerializers() {
        GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
    }

    /**
     * Exposes the Polygon serializer singleton. The marker constructor's argument is ignored.
     */
    public static final class Companion  {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
          this();
      }

      public final KSerializer<Polygon> serializer() {
        return $serializer.INSTANCE;
      }
    }

  }

  /**
   * A beacon: a position plus major, minor and uuid values, along with the same id, label, trigger
   * and ttl fields as the shapes. Its id is exchanged under the key "id" rather than "fence_id".
   */
  @Serializable
  public static final class Beacon {

    public static final Companion Companion = new Companion(null);
    public final LatLng position;
    public final int fenceId;
    public final String label;
    /**
     * Read and written under the key "url".
     */
    public final String trigger;
    public final int ttl;
    /**
     * Integer.MIN_VALUE when absent, and the same holds for minor. A real value of
     * Integer.MIN_VALUE cannot be told apart from a missing one.
     */
    public final int major;
    public final int minor;
    /**
     * Kept as a plain String. Nothing here checks its format.
     */
    public final String uuid;

  /**
   * Gives every field its absent sentinel: null for the objects and strings, Integer.MIN_VALUE for
   * the ints.
   */
  public Beacon() {
    this.position = null;
    this.fenceId = Integer.MIN_VALUE;
    this.label = null;
    this.trigger = null;
    this.ttl = Integer.MIN_VALUE;
    this.major = Integer.MIN_VALUE;
    this.minor = Integer.MIN_VALUE;
    this.uuid = null;
  }

    /**
     * Mask bits: 1 position, 2 fenceId, 4 label, 8 trigger, 16 ttl, 32 major, 64 minor, 128 uuid.
     * A field whose bit is clear gets its sentinel.
     */
    public Beacon(int i, LatLng position, int fenceId, String label, String trigger, int ttl, int major, int minor, String uuid) {

      // No field is required, so this test is false for every mask.
      if ((i & 0) != 0) {
        PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
        throw null;
      }
      if ((i & 1) == 0) {
        this.position = null;
      } else {
        this.position = position;
      }
      if ((i & 2) == 0) {
        this.fenceId = Integer.MIN_VALUE;
      } else {
        this.fenceId = fenceId;
      }
      if ((i & 4) == 0) {
        this.label = null;
      } else {
        this.label = label;
      }
      if ((i & 8) == 0) {
        this.trigger = null;
      } else {
        this.trigger = trigger;
      }
      if ((i & 16) == 0) {
        this.ttl = Integer.MIN_VALUE;
      } else {
        this.ttl = ttl;
      }
      if ((i & 32) == 0) {
        this.major = Integer.MIN_VALUE;
      } else {
        this.major = major;
      }
      if ((i & 64) == 0) {
        this.minor = Integer.MIN_VALUE;
      } else {
        this.minor = minor;
      }
      if ((i & 128) == 0) {
        this.uuid = null;
      } else {
        this.uuid = uuid;
      }
    }

    /**
     * Compares all eight fields. position is compared through LatLng.equals, which also counts NaN
     * coordinates as equal.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Beacon)) return false;
      Beacon beacon = (Beacon) other;

      if (!Intrinsics.areEqual(position, beacon.position)) return false;
      if (fenceId != beacon.fenceId) return false;
      if (!Intrinsics.areEqual(label, beacon.label)) return false;
      if (!Intrinsics.areEqual(trigger, beacon.trigger)) return false;
      if (ttl != beacon.ttl) return false;
      if (major != beacon.major) return false;
      if (minor != beacon.minor) return false;
      if (!Intrinsics.areEqual(uuid, beacon.uuid)) return false;

      return true;
    }

    /**
     * Combines the eight fields with multiplier 31 in declaration order, using 0 for null
     * references.
     */
    @Override
    public int hashCode() {
      int result = position == null ? 0 : position.hashCode();
      result = 31 * result + fenceId;
      result = 31 * result + (label == null ? 0 : label.hashCode());
      result = 31 * result + (trigger == null ? 0 : trigger.hashCode());
      result = 31 * result + ttl;
      result = 31 * result + major;
      result = 31 * result + minor;
      result = 31 * result + (uuid == null ? 0 : uuid.hashCode());

      return result;
    }

    @Override
    public String toString() {
      return new StringBuilder("Beacon(position=").append(position).append(", fenceId=").append(fenceId)
              .append(", label=").append(label).append(", trigger=").append(trigger).append(", ttl=").append(ttl)
              .append(", major=").append(major).append(", minor=").append(minor).append(", uuid=").append(uuid).append(')').toString();
    }

    /**
     * Stateless singleton serializer for Beacon. Its descriptor is built once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<Beacon> {
      public static final $serializer INSTANCE = new $serializer();
      public static final SerialDescriptor descriptor;
      public static final int $stable;

      private $serializer() {
      }

      static {
        // Declares 8 elements, and their order fixes the indices and mask bits used below.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.Beacon", INSTANCE, 8);
        descriptor2.addElement("position", true);
        // The fenceId field is exchanged under "id" here, unlike "fence_id" in Circle and Polygon.
        descriptor2.addElement("id", true);
        descriptor2.addElement("label", true);
        descriptor2.addElement("url", true);
        descriptor2.addElement("ttl", true);
        descriptor2.addElement("major", true);
        descriptor2.addElement("minor", true);
        descriptor2.addElement("uuid", true);
        descriptor = descriptor2;
        $stable = 8;
      }

      /**
       * Returns nullable wrappers for position, label, trigger and uuid, and plain int serializers
       * for fenceId, ttl, major and minor.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
        KSerializer<?>[] kSerializerArr = new KSerializer[8];
        kSerializerArr[0] = BuiltinSerializersKt.getNullable(LatLng.$serializer.INSTANCE);
        IntSerializer intPrimitive = IntSerializer.INSTANCE;
        kSerializerArr[1] = intPrimitive;
        StringSerializer stringPrimitive = StringSerializer.INSTANCE;
        kSerializerArr[2] = BuiltinSerializersKt.getNullable(stringPrimitive);
        kSerializerArr[3] = BuiltinSerializersKt.getNullable(stringPrimitive);
        kSerializerArr[4] = intPrimitive;
        kSerializerArr[5] = intPrimitive;
        kSerializerArr[6] = intPrimitive;
        kSerializerArr[7] = BuiltinSerializersKt.getNullable(stringPrimitive);

        return kSerializerArr;
      }

      /**
       * Reads one Beacon, building a presence mask whose clear bits make the constructor use the
       * sentinels.
       */
      @Override
      public Beacon deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        Object position;
        Object label;
        Object trigger;
        Object uuid;
        int minor;
        int major;
        int mask;
        int ttl;
        int fenceId;
        // All eight elements arrive in order, so the mask is 255 (binary 11111111).
        if (input.decodeSequentially()) {
          position = input.decodeNullableSerializableElement(descriptor2, 0, LatLng.$serializer.INSTANCE, null);
          fenceId = input.decodeIntElement(descriptor2, 1);
          StringSerializer stringPrimitive = StringSerializer.INSTANCE;
          label = input.decodeNullableSerializableElement(descriptor2, 2, stringPrimitive, null);
          trigger = input.decodeNullableSerializableElement(descriptor2, 3, stringPrimitive, null);
          ttl = input.decodeIntElement(descriptor2, 4);
          major = input.decodeIntElement(descriptor2, 5);
          minor = input.decodeIntElement(descriptor2, 6);
          uuid = input.decodeNullableSerializableElement(descriptor2, 7, stringPrimitive, null);
          mask = 255;
        } else {
          uuid = null;
          trigger = null;
          position = null;
          label = null;
          minor = 0;
          major = 0;
          ttl = 0;
          mask = 0;
          fenceId = 0;
          boolean reading = true;
          // For {"major": 1, "minor": 2} the loop sets bits 32 and 64, giving mask 96. The result
          // has major 1 and minor 2, with every other field at its sentinel.
          while (reading) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
              reading = false;
            } else if (index == 0) {
              position = input.decodeNullableSerializableElement(descriptor2, 0, LatLng.$serializer.INSTANCE, position);
              mask |= 1;
            } else if (index == 1) {
              fenceId = input.decodeIntElement(descriptor2, 1);
              mask |= 2;
            } else if (index == 2) {
              label = input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, label);
              mask |= 4;
            } else if (index == 3) {
              trigger = input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, trigger);
              mask |= 8;
            } else if (index == 4) {
              ttl = input.decodeIntElement(descriptor2, 4);
              mask |= 16;
            } else if (index == 5) {
              major = input.decodeIntElement(descriptor2, 5);
              mask |= 32;
            } else if (index == 6) {
              minor = input.decodeIntElement(descriptor2, 6);
              mask |= 64;
            } else if (index != 7) {
              // Indices outside 0 to 7 end decoding with UnknownFieldException.
              throw new UnknownFieldException(index);
            } else {
              uuid = input.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, uuid);
              mask |= 128;
            }
          }
        }
        input.endStructure(descriptor2);
        return new Beacon(mask, (LatLng) position, fenceId, (String) label, (String) trigger, ttl, major, minor, (String) uuid);
      }

      /**
       * Writes each element only when it differs from its sentinel or the encoder asks for
       * defaults.
       */
      @Override
      public void serialize(Encoder encoder, Beacon obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(obj, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
        // The expression areEqual(x, null) ^ true is simply x != null, as in the other nullable
        // checks below.
        if (output.shouldEncodeElementDefault(descriptor, 0) || Intrinsics.areEqual(obj.position, (Object) null) ^ true) {
          output.encodeNullableSerializableElement(descriptor, 0, LatLng.$serializer.INSTANCE, obj.position);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.fenceId != Integer.MIN_VALUE) {
          output.encodeIntElement(descriptor, 1, obj.fenceId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || Intrinsics.areEqual(obj.label, (Object) null) ^ true) {
          output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, obj.label);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || Intrinsics.areEqual(obj.trigger, (Object) null) ^ true) {
          output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, obj.trigger);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.ttl != Integer.MIN_VALUE) {
          output.encodeIntElement(descriptor, 4, obj.ttl);
        }
        // A major or minor of Integer.MIN_VALUE is treated as absent and omitted.
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.major != Integer.MIN_VALUE) {
          output.encodeIntElement(descriptor, 5, obj.major);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || obj.minor != Integer.MIN_VALUE) {
          output.encodeIntElement(descriptor, 6, obj.minor);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || Intrinsics.areEqual(obj.uuid, (Object) null) ^ true) {
          output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, obj.uuid);
        }
        output.endStructure(descriptor);
      }

      /**
       * Beacon has no type parameters, so an empty array is returned.
       */
      @Override
      public KSerializer<?>[] typeParametersSerializers() {
        GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
    }

    /**
     * Exposes the Beacon serializer singleton. The marker constructor's argument is ignored.
     */
    public static final class Companion  {
      public final KSerializer<Beacon> serializer() {
        return $serializer.INSTANCE;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }

  }

  /**
   * A coordinate pair whose fields default to NaN when absent, so a LatLng decoded from {} holds
   * NaN for both values rather than 0 and 0. Neither value is range-checked.
   */
  @Serializable
  public static final class LatLng {

    public static final Companion Companion = new Companion(null);

    public final double latitude;
    public final double longitude;

    /**
     * Both coordinates are NaN, so serializing this instance writes neither one when defaults are
     * declined.
     */
    public LatLng() {
      this.latitude = Double.NaN;
      this.longitude = Double.NaN;
    }

    /**
     * Mask bits: 1 latitude, 2 longitude. With mask 1, longitude becomes NaN even if a value was
     * passed.
     */
    public LatLng(int i, double latitude, double longitude) {

      // No field is required, so this test is false for every mask.
      if ((i & 0) != 0) {
        PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
        throw null;
      }
      if ((i & 1) == 0) {
        this.latitude = Double.NaN;
      } else {
        this.latitude = latitude;
      }
      if ((i & 2) == 0) {
        this.longitude = Double.NaN;
      } else {
        this.longitude = longitude;
      }
    }

    /**
     * Double.compare makes NaN match NaN and keeps 0.0 apart from -0.0.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof LatLng)) return false;
      LatLng latLng = (LatLng) other;

      if (Double.compare(latitude, latLng.latitude) != 0) return false;
      if (Double.compare(longitude, latLng.longitude) != 0) return false;

      return true;

    }

    /**
     * Folds the 64-bit pattern of each coordinate to an int and combines the two with multiplier
     * 31, which keeps it consistent with Double.compare equality.
     */
    @Override
    public int hashCode() {
      long latitudeBits = Double.doubleToLongBits(latitude);
      long longitudeBits = Double.doubleToLongBits(longitude);
      int result = (int) (latitudeBits ^ latitudeBits >>> 32);
      result = 31 * result + (int) (longitudeBits ^ longitudeBits >>> 32);
      return result;
    }

    @Override
    public String toString() {
      return new StringBuilder("LatLng(latitude=").append(latitude).append(", longitude=").append(longitude).append(')').toString();
    }

    /**
     * Stateless singleton serializer for LatLng, used by every position, center and polygon point.
     */
    public static final class $serializer implements GeneratedSerializer<LatLng> {
      public static final $serializer INSTANCE = new $serializer();
      public static final SerialDescriptor descriptor;
      public static final int $stable;

      private $serializer() {
      }

      static {
        // Declares 2 elements: index 0 is latitude and index 1 is longitude.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.LatLng", INSTANCE, 2);
        descriptor2.addElement("latitude", true);
        descriptor2.addElement("longitude", true);
        descriptor = descriptor2;
        $stable = 8;
      }

      /**
       * Both elements use the primitive double serializer.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
        KSerializer<?>[] kSerializerArr = new KSerializer[2];
        DoubleSerializer doublePrimitive = DoubleSerializer.INSTANCE;
        kSerializerArr[0] = doublePrimitive;
        kSerializerArr[1] = doublePrimitive;
        return kSerializerArr;
      }

      /**
       * Reads a coordinate pair and passes a presence mask to the mask constructor.
       */
      @Override
      public LatLng deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        double latitude;
        double longitude;
        int mask;
        // Both coordinates arrive in order, so the mask is 3.
        if (input.decodeSequentially()) {
          latitude = input.decodeDoubleElement(descriptor2, 0);
          longitude = input.decodeDoubleElement(descriptor2, 1);
          mask = 3;
        } else {
          latitude = 0.0d;
          longitude = 0.0d;
          mask = 0;
          boolean reading = true;
          // For {"longitude": 2.5} only bit 2 is set. The result has longitude 2.5 and latitude
          // NaN, because the 0.0 placeholder is discarded.
          while (reading) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
              reading = false;
            } else if (index == 0) {
              latitude = input.decodeDoubleElement(descriptor2, 0);
              mask |= 1;
            } else if (index != 1) {
              // Any index other than 0 or 1 raises UnknownFieldException.
              throw new UnknownFieldException(index);
            } else {
              longitude = input.decodeDoubleElement(descriptor2, 1);
              mask |= 2;
            }
          }
        }
        input.endStructure(descriptor2);
        return new LatLng(mask, latitude, longitude);
      }

      /**
       * Omits any coordinate that is NaN unless the encoder asks for defaults.
       */
      @Override
      public void serialize(Encoder encoder, LatLng latLng) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(latLng, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(latLng, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
        boolean encodeLatitudeDefault = output.shouldEncodeElementDefault(descriptor, 0);
        // One boxed NaN serves both checks. Double.equals makes NaN match itself, which plain
        // double comparison would not.
        Double defaultValue = Double.NaN;
        if (encodeLatitudeDefault || !Intrinsics.areEqual((Object) Double.valueOf(latLng.latitude), (Object) defaultValue)) {
          output.encodeDoubleElement(descriptor, 0, latLng.latitude);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual((Object) Double.valueOf(latLng.longitude), (Object) defaultValue)) {
          output.encodeDoubleElement(descriptor, 1, latLng.longitude);
        }
        output.endStructure(descriptor);
      }

        /**
         * LatLng has no type parameters, so an empty array is returned.
         */
        @Override
      public KSerializer<?>[] typeParametersSerializers() {
        GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
    }

    /**
     * Exposes the LatLng serializer singleton. The marker constructor's argument is ignored.
     */
    public static final class Companion  {
      public final KSerializer<LatLng> serializer() {
        return $serializer.INSTANCE;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
          this();
      }
    }

  }

  /**
   * Serializer for the top-level model. Its three nullable lists are each handled by an
   * ArrayListSerializer around the matching element serializer.
   */
  public static final class $serializer implements GeneratedSerializer<JGOFencesModel> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;
    public static final int $stable;

    static {
      // Declares 3 elements: "circles", "polys" and "beacons". Their order sets indices 0 to 2 and
      // mask bits 1, 2 and 4.
      PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel", INSTANCE, 3);
      descriptor2.addElement("circles", true);
      descriptor2.addElement("polys", true);
      descriptor2.addElement("beacons", true);
      descriptor = descriptor2;
      $stable = 8;
    }

    private $serializer() {
    }

    /**
     * Returns nullable list serializers for circles, polygons and beacons, in descriptor order.
     */
    @Override
    public KSerializer<?>[] childSerializers() {
      return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Circle.$serializer.INSTANCE)),
              BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Polygon.$serializer.INSTANCE)),
              BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Beacon.$serializer.INSTANCE))};
    }

    /**
     * Reads the three lists and passes a presence mask to the mask constructor. Each list element
     * is decoded by its own class's serializer.
     */
    @Override
    public JGOFencesModel deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor2);
      Object circles = null;
      Object polygons;
      Object beacons;
      int mask;
      // All three lists arrive in order, so the mask is 7.
      if (input.decodeSequentially()) {
        circles = input.decodeNullableSerializableElement(descriptor2, 0, new ArrayListSerializer<>(Circle.$serializer.INSTANCE), null);
        polygons = input.decodeNullableSerializableElement(descriptor2, 1, new ArrayListSerializer<>(Polygon.$serializer.INSTANCE), null);
        beacons = input.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer<>(Beacon.$serializer.INSTANCE), null);
        mask = 7;
      } else {
        polygons = null;
        beacons = null;
        mask = 0;
        boolean reading = true;
        // For {"beacons": []} only bit 4 is set. The result holds an empty beacon list, and
        // circles and polygons are null.
        while (reading) {
          int index = input.decodeElementIndex(descriptor2);
          if (index == -1) {
            reading = false;
          } else if (index == 0) {
            circles = input.decodeNullableSerializableElement(descriptor2, 0, new ArrayListSerializer<>(Circle.$serializer.INSTANCE), circles);
            mask |= 1;
          } else if (index == 1) {
            polygons = input.decodeNullableSerializableElement(descriptor2, 1, new ArrayListSerializer<>(Polygon.$serializer.INSTANCE), polygons);
            mask |= 2;
          } else if (index != 2) {
            // Any index other than 0, 1 or 2 raises UnknownFieldException.
            throw new UnknownFieldException(index);
          } else {
            beacons = input.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer<>(Beacon.$serializer.INSTANCE), beacons);
            mask |= 4;
          }
        }
      }
      input.endStructure(descriptor2);
      return new JGOFencesModel(mask, (List) circles, (List) polygons, (List) beacons);
    }

    /**
     * Writes each non-null list as an array. Each item goes through the Circle, Polygon or Beacon
     * encoder, which in turn omits the fields that still hold their sentinels.
     */
    @Override
    public void serialize(Encoder encoder, JGOFencesModel obj) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(obj, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Intrinsics.checkNotNullParameter(obj, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      if (output.shouldEncodeElementDefault(descriptor, 0) || Intrinsics.areEqual(obj.circles, (Object) null) ^ true) {
        output.encodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer<>(Circle.$serializer.INSTANCE), obj.circles);
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) || Intrinsics.areEqual(obj.polygons, (Object) null) ^ true) {
        output.encodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer<>(Polygon.$serializer.INSTANCE), obj.polygons);
      }
      if (output.shouldEncodeElementDefault(descriptor, 2) || Intrinsics.areEqual(obj.beacons, (Object) null) ^ true) {
        output.encodeNullableSerializableElement(descriptor, 2, new ArrayListSerializer<>(Beacon.$serializer.INSTANCE), obj.beacons);
      }
        output.endStructure(descriptor);
    }

    /**
     * The model has no type parameters, so an empty array is returned.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
  }

  /**
   * Reached through the static Companion field and the outer serializer() method, and returns the
   * top-level serializer singleton.
   */
  public static final class Companion  {
    public final KSerializer<JGOFencesModel> serializer() {
      return JGOFencesModel.$serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }

}
