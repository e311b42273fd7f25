/*
 * Maps stored certificate rows to Certificate values through RoomEntityMapper in input order, the
 * same conversion as GetAllCertificates.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomCertificate
import com.syvodex.pilottraining.data.model.Certificate

object GetCourseCertificates : (List<RoomCertificate>) -> List<Certificate> {
    override fun invoke(certificates: List<RoomCertificate>): List<Certificate> =
        certificates.map { RoomEntityMapper.roomCertificateToCertificate(it) }
}
