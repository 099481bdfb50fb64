/*
 * A top-level protobuf envelope with four optional fields: a nested Header in field 1, meta bytes
 * in field 2, payload bytes in field 3 and status_code in field 4, plus any unrecognised fields
 * kept as raw bytes. The companion ADAPTER hands field 1 to Header.ADAPTER, so the header is
 * written as a length-delimited sub-message and decoded recursively from the same reader. Encoding
 * writes fields in number order, skips nulls and then appends the unknown bytes, and encodedSize
 * mirrors that order. meta stays opaque bytes here and is never parsed into a message by this
 * class.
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
 * Every field is nullable, so an absent field and one set to an empty value differ: a null payload
 * writes nothing, while an empty payload writes a key byte and a zero length.
 */
class WsMessage @JvmOverloads constructor(
  @JvmField
  val header: Header?,
  @JvmField
  val meta: ByteString?,
  @JvmField
  val payload: ByteString?,
  @JvmField
  val status_code: Int?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WsMessage, WsMessage.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.header = header
    builder.meta = meta
    builder.payload = payload
    builder.status_code = status_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WsMessage) return false
    // Header equality goes through Header.equals, which also compares that header's own unknown
    // bytes.
    return unknownFields == other.unknownFields &&
        header == other.header &&
        meta == other.meta &&
        payload == other.payload &&
        status_code == other.status_code
  }

  override fun hashCode(): Int {
    // Starting from the unknown-bytes hash, each field is folded in with a multiplier of 37 in
    // declaration order, with null adding 0; the result is cached, and 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header?.hashCode() ?: 0)
      result = result * 37 + (meta?.hashCode() ?: 0)
      result = result * 37 + (payload?.hashCode() ?: 0)
      result = result * 37 + (status_code?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header != null) result += """header=$header"""
    // meta and payload print through ByteString's own toString, not as decoded text.
    if (meta != null) result += """meta=$meta"""
    if (payload != null) result += """payload=$payload"""
    if (status_code != null) result += """status_code=$status_code"""
    return result.joinToString(prefix = "WsMessage{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<WsMessage, Builder>() {
    @JvmField
    var header: Header? = null
    @JvmField
    var meta: ByteString? = null
    @JvmField
    var payload: ByteString? = null
    @JvmField
    var status_code: Int? = null

    override fun build(): WsMessage {
      return WsMessage(
        header = header,
        meta = meta,
        payload = payload,
        status_code = status_code,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val DEFAULT_META: ByteString = ByteString.EMPTY

    @JvmField
    val DEFAULT_PAYLOAD: ByteString = ByteString.EMPTY

    @JvmField
    val DEFAULT_STATUS_CODE: Int? = 0

    @JvmField
    val ADAPTER: ProtoAdapter<WsMessage> = object : ProtoAdapter<WsMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      WsMessage::class.java
    ) {
      override fun encodedSize(value: WsMessage): Int {
        // A 3-byte payload in field 3 costs one key byte, one length byte and three data bytes, so
        // 5; an empty but non-null payload still costs 2.
        var size = if (value.header != null) Header.ADAPTER.encodedSizeWithTag(1, value.header) else 0
        size += if (value.meta != null) ProtoAdapter.BYTES.encodedSizeWithTag(2, value.meta) else 0
        size += if (value.payload != null) ProtoAdapter.BYTES.encodedSizeWithTag(3, value.payload) else 0
        size += if (value.status_code != null) ProtoAdapter.c.encodedSizeWithTag(4, value.status_code) else 0
        // Unknown bytes are counted once, matching their place after the known fields in encode.
        return value.unknownFields.size + size
      }

      override fun encode(writer: ProtoWriter, value: WsMessage) {
        // Header.ADAPTER writes the length prefix from its own encodedSize, so Header's
        // encodedSize and encode must stay in step for this message to be valid.
        if (value.header != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header)
        if (value.meta != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.meta)
        if (value.payload != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload)
        if (value.status_code != null) ProtoAdapter.c.encodeWithTag(writer, 4, value.status_code)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WsMessage {
        var unknownFields = ByteString.EMPTY
        val token = reader.beginMessage()
        var buffer: Buffer? = null
        var writer: ProtoWriter? = null
        var header: Header? = null
        var meta: ByteString? = null
        var payload: ByteString? = null
        var status_code: Int? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 replaces the earlier header rather than merging the two.
            1 -> header = Header.ADAPTER.decode(reader)
            2 -> meta = ProtoAdapter.BYTES.decode(reader)
            3 -> payload = ProtoAdapter.BYTES.decode(reader)
            4 -> status_code = ProtoAdapter.c.decode(reader)
            else -> {
              // Unknown fields are re-encoded into a side buffer so they are kept on the message.
              val fieldEncoding = reader.peekFieldEncoding()!!
              // Unrecognised fields are decoded by wire type alone and then written back under
              // their original tag.
              val fieldValue = fieldEncoding.rawProtoAdapter().decode(reader)
              // The side buffer and writer are created only on the first unknown tag; any earlier
              // unknownFields content is moved into it and then cleared.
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
        // Ends the scope that beginMessage opened, using the same token.
        reader.endMessage(token)
        // Fields missing from the input stay null in the built message.
        return WsMessage(
          header = header,
          meta = meta,
          payload = payload,
          status_code = status_code,
          unknownFields = if (buffer != null) buffer.Y() else unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
