/*
 * A protobuf message with one optional string field, number 1, that also keeps any unrecognised
 * fields as raw bytes. The companion ADAPTER does the wire work: encodedSize and encode write
 * field 1 only when it is non-null, then append the kept unknown bytes, while decode reads tags
 * until -1 and re-encodes unrecognised ones into a side buffer. newBuilder and Builder carry over
 * both the method and the unknown bytes.
 */
package com.zentatix.net.ws.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString

/**
 * Represents the header of a message, containing metadata about the message being sent or
 * received.
 *
 * @property method The method associated with this message.
 * @constructor Constructs a Header instance with the specified parameters.
 */
class Header @JvmOverloads constructor(
  @JvmField
  val method: String?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Header, Header.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.method = method
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Header) return false
    // Unknown bytes count toward equality, so two headers with the same method but different kept
    // bytes are not equal.
    return unknownFields == other.unknownFields &&
        method == other.method
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (method?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a header without a method prints as Header{}.
    if (method != null) result += """method=$method"""
    return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Header, Builder>() {
    @JvmField
    var method: String? = null

    override fun build(): Header {
      return Header(
        method = method,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    const val DEFAULT_METHOD: String = ""

    @JvmField
    val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
      FieldEncoding.LENGTH_DELIMITED, 
      Header::class.java
    ) {
      // Must count exactly the bytes encode writes; for method "ab", field 1 costs one key byte,
      // one length byte and two UTF-8 bytes, so 4, plus the unknown bytes.
      override fun encodedSize(value: Header): Int {
        var size = value.unknownFields.size
        size += if (value.method != null) ProtoAdapter.STRING.encodedSizeWithTag(1, value.method) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: Header) {
        if (value.method != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
        // Unknown bytes always follow the known field, so a decode and re-encode can reorder them
        // relative to field 1 compared with the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Header {
        var unknownFields = ByteString.EMPTY
        val token = reader.beginMessage()
        var buffer: Buffer? = null
        var method: String? = null
        var writer: ProtoWriter? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If field 1 appears more than once, the last value wins.
            1 -> method = ProtoAdapter.STRING.decode(reader)
            else -> {
              // Unknown fields are re-encoded into a side buffer so they are kept on the message.
              val fieldEncoding = reader.peekFieldEncoding()!!
              val fieldValue = fieldEncoding.rawProtoAdapter().decode(reader)
              // The buffer is made only on the first unknown tag, so messages without one never
              // allocate it; whatever unknownFields held is copied in and then cleared so it is
              // not emitted twice.
              if (buffer == null) {
                buffer = Buffer()
                writer = ProtoWriter(buffer)
                writer.writeBytes(unknownFields)
                unknownFields = ByteString.EMPTY
              }
              @Suppress("UNCHECKED_CAST")
              (fieldEncoding.rawProtoAdapter() as ProtoAdapter<Any>).encodeWithTag(writer!!, tag, fieldValue)
            }
          }
        }
        reader.endMessage(token)
        return Header(
          method = method,
          unknownFields = if (buffer != null) buffer.Y() else unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
